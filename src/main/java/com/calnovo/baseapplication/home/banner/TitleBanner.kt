/*
 * Banner variant carrying a title. Only the title is parcelled, so inherited BannerItem fields
 * come back at their defaults.
 */
package com.calnovo.baseapplication.home.banner

import android.os.Parcel
import android.os.Parcelable

class TitleBanner(
    var title: String? = null
) : BannerItem() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitleBanner> =
                object : Parcelable.Creator<TitleBanner> {
                    // Reads back exactly the one string writeToParcel wrote. Adding a field means
                    // changing both methods in the same order.
                    override fun createFromParcel(source: Parcel): TitleBanner =
                            TitleBanner(
                                    source.readString()
                            )

                    override fun newArray(size: Int): Array<TitleBanner?> = arrayOfNulls(size)
                }
    }
}
