/*
 * Banner variant with no fields of its own, parcelled as one int marker. Inherited BannerItem
 * fields are not written, so they reset to defaults after a round trip.
 */
package com.calnovo.baseapplication.home.banner

import android.os.Parcel
import android.os.Parcelable

class EmptyBanner : BannerItem() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyBanner> =
                object : Parcelable.Creator<EmptyBanner> {
                    // Reading 0 returns null rather than an instance.
                    override fun createFromParcel(source: Parcel): EmptyBanner? =
                            if (source.readInt() != 0) EmptyBanner() else null

                    override fun newArray(size: Int): Array<EmptyBanner?> = arrayOfNulls(size)
                }
    }
}
