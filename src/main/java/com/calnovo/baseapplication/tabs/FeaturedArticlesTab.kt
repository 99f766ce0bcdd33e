/*
 * Describes a featured-articles tab that shows its title as its name and takes its page id from
 * its list code. Both strings travel through a Parcel in the same order.
 */
package com.calnovo.baseapplication.tabs

import android.os.Parcel
import android.os.Parcelable

data class FeaturedArticlesTab(val title: String, val listCode: String = "storefront_list_08") : Tab() {
    override val tabName: String
        get() = title

    /**
     * Widened from the 32-bit String hash, so tabs with equal list codes share a page id.
     */
    override val pageId: Long
        get() = listCode.hashCode().toLong()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(listCode)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeaturedArticlesTab> {
        override fun createFromParcel(parcel: Parcel): FeaturedArticlesTab {
            // Reads title then list code, matching the order writeToParcel writes them.
            return FeaturedArticlesTab(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<FeaturedArticlesTab?> {
            return arrayOfNulls(size)
        }
    }
}
