/*
 * Holds the ordered chunks of one synthesis job and answers navigation and timing questions about
 * them. Lookups go by key or by index, and neighbour lookups find entries by data-class equality.
 * Totals add up each chunk's lazily read duration. To write a parcel it stores the count and then
 * each file, so createFromParcel can rebuild the list in the same order.
 */
package com.calnovo.sdk.tts.domain.model

import android.os.Parcel
import android.os.Parcelable

data class TTSAudioList(
    val list: MutableList<TTSAudioFile> = mutableListOf()
) : Parcelable
{
    // Adds up the durations of every file before the first file with that key. For example,
    // durations of 1000, 2000 and 500 with the third key give 3000. A key that is not in the list
    // gives the total of the whole list.
    fun durationUntil(utteranceKey: String) =
        list
            .takeWhile { audioFile -> audioFile.utteranceKey != utteranceKey }
            .sumOf { audioFile -> audioFile.duration }

    // A null file starts at the first entry, and the last entry gives null. A file not in the list
    // has index -1, and -1 + 1 = 0, so the first entry is returned.
    fun fileAfter(file: TTSAudioFile?): TTSAudioFile? {
        if (file == null) return list.firstOrNull()
        else {
            val indexOfFile = list.indexOf(file)
            val position = indexOfFile + 1
            return list.getOrNull(position)
        }
    }

    // The first entry returns itself, and a null file also gives the first entry. A file not in
    // the list has index -1, which getOrNull turns into null.
    fun fileBefore(file: TTSAudioFile?): TTSAudioFile? {
        if (file == null) return list.firstOrNull()
        else {
            val indexOfFile = list.indexOf(file)
            val position = if (indexOfFile > 0) indexOfFile - 1 else indexOfFile
            return list.getOrNull(position)
        }
    }

    fun get(utteranceKey: String): TTSAudioFile? {
        return list.firstOrNull { audioFile -> audioFile.utteranceKey == utteranceKey }
    }

    fun add(file: TTSAudioFile) {
        list.add(file)
    }

    fun add(index: Int, file: TTSAudioFile) = list.add(index, file)

    fun get(index: Int) = list[index]

    fun clear() = list.clear()

    // Returns true for an empty list.
    fun isComplete() = list.all { it.status == TTSStatus.Completed }

    val containsErrors: Boolean
        get() = list.any { it.status == TTSStatus.Errored }

    fun getDuration() = list.sumOf { it.duration }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(list.count())
        // Each file is written inline without a class name, so createFromParcel can call
        // TTSAudioFile.CREATOR directly.
        list.forEach { it.writeToParcel(parcel, 0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TTSAudioList> {
        override fun createFromParcel(parcel: Parcel): TTSAudioList {
            val count = parcel.readInt()
            val files = ArrayList<TTSAudioFile>(count)
            for (i in 0 until count)
                files.add(TTSAudioFile.CREATOR.createFromParcel(parcel))
            return TTSAudioList(files)
        }

        override fun newArray(size: Int): Array<TTSAudioList?> {
            return arrayOfNulls(size)
        }
    }
}
