/*
 * Banner variant with no fields of its own. Its parcel form is a single int marker, so no base
 * BannerItem field is written and a restored instance starts with defaults.
 */
package com.calnovo.baseapplication.home.banner

import android.os.Parcel
import android.os.Parcelable

class DefaultBanner : BannerItem() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultBanner> =
                object : Parcelable.Creator<DefaultBanner> {
                    // A zero marker yields null instead of a banner.
                    override fun createFromParcel(source: Parcel): DefaultBanner? =
                            if (source.readInt() != 0) DefaultBanner() else null

                    override fun newArray(size: Int): Array<DefaultBanner?> = arrayOfNulls(size)
                }
    }
}
