/*
 * Describes one story in an issue's table of contents so it can be written to and rebuilt from an
 * Android Parcel. writeToParcel emits the twelve constructor values in declaration order, and
 * TocStoryEntityCreator reads them back in exactly that order. Adding or reordering a field
 * therefore means changing both sides together. issueId and publicationId are also handed to the
 * CalnovoBaseRecyclerItem constructor.
 */
package com.calnovo.baseapplication.model

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.baseapplication.base.domain.model.CalnovoBaseRecyclerItem

/**
 * [TocStoryEntity] parcelable story entry of an issue's table of contents
 */
data class TocStoryEntity constructor(
    val id: Int,
    val title: String,
    val section: String,
    val excerpt: String,
    val imageLandscape: String,
    val imagePortrait: String,
    val readingTime: String?,
    val width: Int? = 0,
    val height: Int? = 0,
    val aspectRatio: Double? = 0.0,
    override var issueId: Int = 0,
    override var publicationId: Int = 0
) : CalnovoBaseRecyclerItem(issueId, publicationId), Parcelable {

    companion object {
        @JvmField
        val CREATOR = TocStoryEntityCreator()
    }

    class TocStoryEntityCreator : Parcelable.Creator<TocStoryEntity> {
        override fun newArray(size: Int): Array<TocStoryEntity?> {
            return arrayOfNulls(size)
        }

        override fun createFromParcel(source: Parcel): TocStoryEntity {
            // Kotlin evaluates arguments left to right, so each presence flag is read just before
            // its value. The five required strings use !!, which throws a NullPointerException if
            // the parcel holds null there.
            return TocStoryEntity(
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readInt() else null,
                if (source.readInt() != 0) source.readDouble() else null,
                source.readInt(),
                source.readInt())
        }
    }

    /**
     * Lists every constructor property, including the two also passed to the superclass.
     */
    override fun toString(): String {
        return "TocStoryEntity(" +
                "id=$id, " +
                "title=$title, " +
                "section=$section, " +
                "excerpt=$excerpt, " +
                "imageLandscape=$imageLandscape, " +
                "imagePortrait=$imagePortrait, " +
                "readingTime=$readingTime, " +
                "width=$width, " +
                "height=$height, " +
                "aspectRatio=$aspectRatio, " +
                "issueId=$issueId, " +
                "publicationId=$publicationId)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(title)
        dest.writeString(section)
        dest.writeString(excerpt)
        dest.writeString(imageLandscape)
        dest.writeString(imagePortrait)
        // readingTime may be null; writeString and readString carry a null without an extra flag.
        dest.writeString(readingTime)
        // Nullable values are preceded by a presence flag
        if (width != null) {
            dest.writeInt(1)
            dest.writeInt(width!!)
        } else {
            dest.writeInt(0)
        }
        if (height != null) {
            dest.writeInt(1)
            dest.writeInt(height!!)
        } else {
            dest.writeInt(0)
        }
        if (aspectRatio != null) {
            dest.writeInt(1)
            dest.writeDouble(aspectRatio!!)
        } else {
            dest.writeInt(0)
        }
        // Written last because createFromParcel reads them as its final two ints.
        dest.writeInt(issueId)
        dest.writeInt(publicationId)
    }
}
