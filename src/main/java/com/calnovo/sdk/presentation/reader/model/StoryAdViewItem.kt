/*
 * Describes an ad slot shown among a story's pages, tied to the publication, issue and story ids
 * passed to the base class, and round-trips it through an Android Parcel. The constructor keeps
 * private copies of those three ids so writeToParcel can write them first. This matches the order
 * in which createFromParcel passes them back to the constructor.
 */
package com.calnovo.sdk.presentation.reader.model

import android.os.Parcel
import android.os.Parcelable

data class StoryAdViewItem(
        private val _publicationId: Int,
        private val _issueId: Int,
        private val _storyId: Int,
        val adId: Int,
        val dbAdId: Int,
        val adIndex: Int,
        val url: String?,
        val folio: String?
) : BaseStoryViewItem(_publicationId, _issueId, _storyId), Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(_publicationId)
        parcel.writeInt(_issueId)
        parcel.writeInt(_storyId)
        parcel.writeInt(adId)
        parcel.writeInt(dbAdId)
        parcel.writeInt(adIndex)
        // url and folio may be null; writeString and readString carry null through, so no presence
        // flag is needed here.
        parcel.writeString(url)
        parcel.writeString(folio)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoryAdViewItem> {
        override fun createFromParcel(parcel: Parcel): StoryAdViewItem {
            return StoryAdViewItem(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StoryAdViewItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<StoryAdViewItem> = Creator()
    }
}
