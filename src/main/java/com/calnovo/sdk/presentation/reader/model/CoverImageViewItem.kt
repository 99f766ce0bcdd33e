/*
 * Holds a story's cover image as a list item, with a local and a network path that may each be
 * absent. It round-trips through a Parcel with the three ids first and the two paths after.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Representation of the cover image of a story in the reader.
 *
 */
data class CoverImageViewItem
constructor(
    private val _publicationId: Int,
    private val _issueId: Int,
    private val _storyId: Int,
    var localPath: String?,
    var networkPath: String?
) : BaseStoryViewItem(_publicationId, _issueId, _storyId) {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_publicationId)
        parcel.writeInt(_issueId)
        parcel.writeInt(_storyId)
        // Either path may be null; writeString accepts null and readString returns it, so
        // createFromParcel reads them without assertions.
        parcel.writeString(localPath)
        parcel.writeString(networkPath)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CoverImageViewItem> {
        override fun createFromParcel(parcel: Parcel): CoverImageViewItem {
            // Positional arguments must follow the write order: publication, issue, story, local
            // path, network path.
            return CoverImageViewItem(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<CoverImageViewItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CoverImageViewItem> = Creator()
    }
}
