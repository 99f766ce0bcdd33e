/*
 * Describes one chunk of synthesized audio: its key, its text and its progress status, with the
 * MP3 path built from the output directory and the key. The file path, list position and duration
 * are computed lazily on first access. Instances are written to a parcel field by field in a fixed
 * order, and createFromParcel reads them back in that same order.
 */
package com.calnovo.sdk.tts.domain.model

import android.media.MediaMetadataRetriever
import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class TTSAudioFile(
    val utteranceKey: String,
    private val outputDir: File,
    val text: String,
    var status: TTSStatus = TTSStatus.Pending
) : Parcelable
{
    // The position is the last "_"-separated part of the utterance key
    val position: Int by lazy { utteranceKey.split("_").last().toInt() }
    // For example, the key "part_3" gives outputDir/part_3.mp3.
    val file: File by lazy { File(outputDir, "$utteranceKey.mp3") }
    // Reads the duration metadata, in milliseconds, the first time it is accessed. The file must
    // already exist, and missing metadata makes the !! throw.
    val duration: Double by lazy {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        mediaMetadataRetriever.setDataSource(file.absolutePath)
        val durationStr = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        val result = durationStr!!.toDouble()
        mediaMetadataRetriever.release()
        result
    }

    // The write order must match createFromParcel: key, directory, text, then status.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(utteranceKey)
        parcel.writeSerializable(outputDir)
        parcel.writeString(text)
        // The status is written together with its class name, so reading it back selects the
        // CREATOR of the matching state object.
        parcel.writeParcelable(status, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TTSAudioFile> {
        override fun createFromParcel(parcel: Parcel): TTSAudioFile {
            return TTSAudioFile(
                parcel.readString()!!,
                parcel.readSerializable()!! as File,
                parcel.readString()!!,
                parcel.readParcelable(TTSAudioFile::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<TTSAudioFile?> {
            return arrayOfNulls(size)
        }
    }
}
