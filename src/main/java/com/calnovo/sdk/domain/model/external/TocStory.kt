/*
 * Holds one table-of-contents story and makes it Parcelable. Creator rebuilds a story by reading
 * the fields in the same order writeToParcel writes them, and CREATOR exposes that Creator as the
 * static field Android looks up.
 */
package com.calnovo.sdk.domain.model.external

import android.os.Parcel
import android.os.Parcelable

data class TocStory(
    val storyId: Int,
    val title: String,
    val section: String,
    val firstPage: Int?,
    val pageRange: String,
    val thumbnail: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(storyId)
        parcel.writeString(title)
        parcel.writeString(section)
        // Nullable firstPage is written as a flag, followed by the value only when it is present:
        // 5 becomes 1, 5, while null becomes 0 alone.
        if (firstPage != null) {
            parcel.writeInt(1)
            parcel.writeInt(firstPage)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(pageRange)
        parcel.writeString(thumbnail)
    }

    class Creator : Parcelable.Creator<TocStory> {
        override fun createFromParcel(parcel: Parcel): TocStory {
            // Arguments are read in write order; the inline if consumes the flag and reads a page
            // only when the flag was non-zero.
            return TocStory(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<TocStory?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TocStory> = Creator()
    }
}
