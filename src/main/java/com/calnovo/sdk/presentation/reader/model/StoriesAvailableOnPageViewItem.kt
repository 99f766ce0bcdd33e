/*
 * Carries one story's listing data (title, intro, thumbnail, bookmark state, page range) and
 * flattens it into an Android Parcel and back. A Parcel stores values without names, so
 * writeToParcel and Creator.createFromParcel must use the same field order and types. CREATOR is
 * the static field the platform looks up to rebuild instances.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable
import java.io.File

data class StoriesAvailableOnPageViewItem(var id: Int,
                                          var title: String,
                                          var intro: String,
                                          var thumbnailUrl: String?,
                                          var localThumbnail: File?,
                                          var isBookmark: Boolean,
                                          var pageRange: String) : BookmarkableStory, Parcelable {
    /**
     * Exposes id under the storyId name the bookmark interface expects, so the two values always
     * match.
     */
    override val storyId: Int
        get() = id

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(intro)
        parcel.writeString(thumbnailUrl)
        // The local File goes through Java serialization, so a null file is written as null and
        // read back as null.
        parcel.writeSerializable(localThumbnail)
        parcel.writeInt(if (isBookmark) 1 else 0)
        parcel.writeString(pageRange)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<StoriesAvailableOnPageViewItem> {

        /**
         * Reads fields back in write order. The !! on title, intro and pageRange holds because
         * those fields were written from non-null String properties.
         */
        override fun createFromParcel(source: Parcel): StoriesAvailableOnPageViewItem {
            return StoriesAvailableOnPageViewItem(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readString(),
                    source.readSerializable() as File?,
                    source.readInt() != 0,
                    source.readString()!!)
        }

        override fun newArray(size: Int): Array<StoriesAvailableOnPageViewItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoriesAvailableOnPageViewItem> = Creator()
    }
}
