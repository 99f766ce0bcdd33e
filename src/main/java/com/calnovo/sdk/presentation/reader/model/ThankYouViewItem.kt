/*
 * Marks the thank-you entry that follows a story, identified only by publication, issue and story
 * ids, and parcels exactly those three ints in that order.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

data class ThankYouViewItem(
        private val _publicationId: Int,
        private val _issueId: Int,
        private val _storyId: Int
) : BaseStoryViewItem(_publicationId, _issueId, _storyId) {
    /**
     * Overrides the parcel methods declared by the base class. createFromParcel reads the three
     * ints back in this order, so reordering either side would silently swap ids.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_publicationId)
        parcel.writeInt(_issueId)
        parcel.writeInt(_storyId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ThankYouViewItem> {
        override fun createFromParcel(parcel: Parcel): ThankYouViewItem {
            return ThankYouViewItem(parcel.readInt(), parcel.readInt(), parcel.readInt())
        }

        override fun newArray(size: Int): Array<ThankYouViewItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ThankYouViewItem> = Creator()
    }
}
