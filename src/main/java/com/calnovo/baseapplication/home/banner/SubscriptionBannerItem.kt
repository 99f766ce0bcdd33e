/*
 * Parcels the stateless SubscriptionBannerItem as a single int marker, which EmptyStoryItemCreator
 * reads to decide whether to build a new instance.
 */
package com.calnovo.baseapplication.home.banner

import android.os.Parcel
import android.os.Parcelable

class SubscriptionBannerItem : BannerItem(), Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The item carries no state; only a presence marker is written.
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SubscriptionBannerItem> = EmptyStoryItemCreator()
    }

    class EmptyStoryItemCreator : Parcelable.Creator<SubscriptionBannerItem> {
        /**
         * Any nonzero marker builds a fresh item and 0 gives null; writeToParcel always writes 1,
         * so its own output restores an item.
         */
        override fun createFromParcel(source: Parcel) =
            if (source.readInt() != 0) SubscriptionBannerItem() else null

        override fun newArray(size: Int) = arrayOfNulls<SubscriptionBannerItem>(size)
    }
}
