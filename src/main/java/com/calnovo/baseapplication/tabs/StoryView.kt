/*
 * Holds the data for one story, from title and image to related issue, size and dates, and lets it
 * travel through a Parcel. writeToParcel and createFromParcel must handle the fields in exactly
 * the same order, because a Parcel keeps no field names. Each nullable non-string value is
 * preceded by a 1 or 0 presence flag.
 */
package com.calnovo.baseapplication.tabs

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.baseapplication.issue.model.IssueItem

data class StoryView(
    val id: Int,
    val title: String,
    val publicationName: String? = "",
    val section: String = "",
    var excerpt: String? = "",
    var image: String,
    val relatedIssue: IssueItem?,
    val storyUrl: String = "",
    val author: String = "",
    val category: String = "",
    val modified: Long = 0,
    val readingTime: Int?,
    val width: Int? = 0,
    val height: Int? = 0,
    val aspectRatio: Double? = 0.0,
    val publicationDate: Long = 0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(publicationName)
        parcel.writeString(section)
        parcel.writeString(excerpt)
        parcel.writeString(image)
        // A 1 flag is followed by the issue's own parcel data, while 0 means nothing more is
        // written for it.
        if (relatedIssue != null) {
            parcel.writeInt(1)
            relatedIssue.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(storyUrl)
        parcel.writeString(author)
        parcel.writeString(category)
        parcel.writeLong(modified)
        // Each nullable number uses the same flag scheme: a null readingTime writes just 0, while
        // 5 writes 1 then 5.
        if (readingTime != null) {
            parcel.writeInt(1)
            parcel.writeInt(readingTime)
        } else {
            parcel.writeInt(0)
        }
        if (width != null) {
            parcel.writeInt(1)
            parcel.writeInt(width)
        } else {
            parcel.writeInt(0)
        }
        if (height != null) {
            parcel.writeInt(1)
            parcel.writeInt(height)
        } else {
            parcel.writeInt(0)
        }
        // aspectRatio is written as a double, so the reader must use readDouble at this position.
        if (aspectRatio != null) {
            parcel.writeInt(1)
            parcel.writeDouble(aspectRatio)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeLong(publicationDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StoryView> {
        override fun createFromParcel(parcel: Parcel): StoryView {
            // Arguments are evaluated left to right, so their order mirrors writeToParcel, and
            // moving one shifts every later read.
            return StoryView(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) {
                    // Only reached when the flag read just before was non-zero.
                    IssueItem.CREATOR.createFromParcel(parcel)
                } else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readLong(),
                if (parcel.readInt() != 0) {
                    // The flag is read first, and the value is read only if the flag was set.
                    parcel.readInt()
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readInt()
                } else null,
                if (parcel.readInt() != 0) {
                    parcel.readDouble()
                } else null,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<StoryView?> {
            return arrayOfNulls(size)
        }
    }
}
