/*
 * Describes an article for the reader's story list and serializes it through Android's Parcelable
 * contract. The three ids are also handed to BaseStoryViewItem. writeToParcel and
 * Creator.createFromParcel must handle the eight fields in one identical order, because a Parcel
 * is read back by position.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Representation of an article in the reader.
 *
 */
data class ArticleViewItem(
    val _publicationId: Int,
    val _issueId: Int,
    val _storyId: Int,
    val issueName: String,
    val coverImage: String,
    val publicationName: String,
    val articleName: String,
    val isFeaturedArticle: Boolean
) : BaseStoryViewItem(_publicationId, _issueId, _storyId), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_publicationId)
        parcel.writeInt(_issueId)
        parcel.writeInt(_storyId)
        parcel.writeString(issueName)
        parcel.writeString(coverImage)
        parcel.writeString(publicationName)
        parcel.writeString(articleName)
        // The boolean is stored as 1 for true and 0 for false, and the reader treats any nonzero
        // value as true.
        parcel.writeInt(if (isFeaturedArticle) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ArticleViewItem> {
        override fun createFromParcel(parcel: Parcel): ArticleViewItem {
            // Reads fields in write order; the non-null assertions hold for parcels from
            // writeToParcel, which only writes non-null strings.
            return ArticleViewItem(
                _publicationId = parcel.readInt(),
                _issueId = parcel.readInt(),
                _storyId = parcel.readInt(),
                issueName = parcel.readString()!!,
                coverImage = parcel.readString()!!,
                publicationName = parcel.readString()!!,
                articleName = parcel.readString()!!,
                isFeaturedArticle = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ArticleViewItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ArticleViewItem> = Creator()
    }
}
