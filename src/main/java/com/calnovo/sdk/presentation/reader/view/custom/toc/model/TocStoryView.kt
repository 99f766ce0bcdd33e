/*
 * Holds one table-of-contents entry for display, optionally with a search query and its matching
 * text, and implements Parcelable by hand so it can travel in a Bundle or Intent. writeToParcel
 * and createFromParcel must handle the fields in the same order, or every later field is misread.
 */
package com.calnovo.sdk.presentation.reader.view.custom.toc.model

import android.os.Parcel
import android.os.Parcelable

data class TocStoryView(
        val storyId: Int,
        val title: String,
        val section: String,
        val firstPage: Int?,
        val pageRange: String,
        val thumbnail: String,
        val query: String? = null,
        val plainText: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TocStoryView> = object : Parcelable.Creator<TocStoryView> {
            override fun createFromParcel(source: Parcel): TocStoryView {
                // Reads back in write order. The !! calls assume the four non-null strings were
                // written, and the page number reads a flag first: a page of 12 arrives as 1 then
                // 12, while null arrives as a single 0.
                return TocStoryView(
                        source.readInt(),
                        source.readString()!!,
                        source.readString()!!,
                        if (source.readInt() != 0) source.readInt() else null,
                        source.readString()!!,
                        source.readString()!!,
                        source.readString(),
                        source.readString()
                )
            }

            override fun newArray(size: Int): Array<TocStoryView?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(storyId)
            writeString(title)
            writeString(section)
            // A leading 1 marks a present page number, a lone 0 marks null
            if (firstPage != null) {
                writeInt(1)
                writeInt(firstPage)
            } else {
                writeInt(0)
            }
            writeString(pageRange)
            writeString(thumbnail)
            // query and plainText may be null, and createFromParcel reads them back without
            // assertions.
            writeString(query)
            writeString(plainText)
        }
    }
}
