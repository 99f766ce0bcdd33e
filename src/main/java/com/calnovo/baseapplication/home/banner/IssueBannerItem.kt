/*
 * Gives the stateless IssueBannerItem a Parcelable form whose whole payload is one int marker,
 * written by writeToParcel and checked by LoadingStoryItemCreator.
 */
package com.calnovo.baseapplication.home.banner

import android.os.Parcel
import android.os.Parcelable

class IssueBannerItem : BannerItem(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The item carries no state; only a presence marker is written.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IssueBannerItem> = LoadingStoryItemCreator()
    }

    class LoadingStoryItemCreator : Parcelable.Creator<IssueBannerItem> {
        /**
         * A zero marker yields null instead of an item, though writeToParcel here always writes 1.
         */
        override fun createFromParcel(source: Parcel) =
            if (source.readInt() != 0) IssueBannerItem() else null

        override fun newArray(size: Int) = arrayOfNulls<IssueBannerItem>(size)
    }
}
