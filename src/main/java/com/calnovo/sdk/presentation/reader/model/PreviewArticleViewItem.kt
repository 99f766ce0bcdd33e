/*
 * Describes an article preview for the reader's story list and round-trips it through a Parcel.
 * storyIdentifier serves as the base class's storyId. Unlike the other story view items it is not
 * a data class, so equality and hashing fall back to object identity.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Representation of an article preview in the reader.
 *
 */
class PreviewArticleViewItem(
    val _publicationId: Int,
    val _issueId: Int,
    val storyIdentifier: Int,
    val previewContent: String,
    val previewTitle: String
) : BaseStoryViewItem(_publicationId, _issueId, storyIdentifier) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_publicationId)
        parcel.writeInt(_issueId)
        parcel.writeInt(storyIdentifier)
        parcel.writeString(previewContent)
        // Field order here must match the order of the named arguments read back in
        // createFromParcel.
        parcel.writeString(previewTitle)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<PreviewArticleViewItem> {
        override fun createFromParcel(parcel: Parcel): PreviewArticleViewItem {
            // Both strings are asserted non-null, matching the non-null values that writeToParcel
            // stores.
            return PreviewArticleViewItem(
                _publicationId = parcel.readInt(),
                _issueId = parcel.readInt(),
                storyIdentifier = parcel.readInt(),
                previewContent = parcel.readString()!!,
                previewTitle = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PreviewArticleViewItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewArticleViewItem> = Creator()
    }
}
