/*
 * Holds a story entry in the reader, with its page position, completion flag and thumbnail, on top
 * of the ids passed to the base class, and serializes it to an Android Parcel. createFromParcel
 * mirrors the exact write sequence in writeToParcel, including a presence flag before each
 * optional page field.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

data class StoryViewItem(
        private val _publicationId: Int,
        private val _issueId: Int,
        private val _storyId: Int,
        val storyDBId: Int,
        val pageIndex: Int?,
        val pageId: Int?,
        var isCompleted: Boolean,
        val storyIndex: Int,
        var storyThumbnail: String?,
        var storyName: String
) : BaseStoryViewItem(_publicationId, _issueId, _storyId), Parcelable, BookmarkableStory {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_publicationId)
        parcel.writeInt(_issueId)
        parcel.writeInt(_storyId)
        parcel.writeInt(storyDBId)
        // A Parcel cannot hold a null Int, so a 1 flag is written before the value and a lone 0
        // stands for null. For example, pageIndex 4 writes 1 then 4, while null writes only 0.
        if (pageIndex != null) {
            parcel.writeInt(1)
            parcel.writeInt(pageIndex)
        } else {
            parcel.writeInt(0)
        }
        if (pageId != null) {
            parcel.writeInt(1)
            parcel.writeInt(pageId)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isCompleted) 1 else 0)
        parcel.writeInt(storyIndex)
        parcel.writeString(storyThumbnail)
        parcel.writeString(storyName)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoryViewItem> {
        override fun createFromParcel(parcel: Parcel): StoryViewItem {
            // Constructor arguments are evaluated left to right, matching the write order. Each
            // optional field reads its flag and reads a value only when the flag is nonzero.
            // storyName uses !! because it is always written from a non-null String.
            return StoryViewItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readInt() != 0,
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<StoryViewItem?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoryViewItem> = Creator()
    }
}
