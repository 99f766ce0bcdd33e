/*
 * Describes a latest-news tab with a fixed display name, whose page id and parcel payload come
 * only from its path.
 */
package com.calnovo.baseapplication.tabs

import android.os.Parcel
import android.os.Parcelable

data class LatestNewsTab(val path: String) : Tab() {
    override val tabName: String
        get() = "Latest news"

    /**
     * Tabs with equal paths get the same id, hashed from the path.
     */
    override val pageId: Long
        get() = path.hashCode().toLong()

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(path)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<LatestNewsTab> {
        override fun createFromParcel(parcel: Parcel): LatestNewsTab {
            return LatestNewsTab(parcel.readString())
        }

        override fun newArray(size: Int): Array<LatestNewsTab?> {
            return arrayOfNulls(size)
        }
    }
}
