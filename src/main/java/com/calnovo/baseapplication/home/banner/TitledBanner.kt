/*
 * Banner variant with a single title field. The title is its whole parcel form, and base
 * BannerItem fields are neither written nor restored.
 */
package com.calnovo.baseapplication.home.banner

import android.os.Parcel
import android.os.Parcelable

class TitledBanner(
    var title: String? = null
) : BannerItem() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TitledBanner> =
                object : Parcelable.Creator<TitledBanner> {
                    // Mirrors writeToParcel with one readString. Any new field must be written and
                    // read at the same position.
                    override fun createFromParcel(source: Parcel): TitledBanner =
                            TitledBanner(
                                    source.readString()
                            )

                    override fun newArray(size: Int): Array<TitledBanner?> = arrayOfNulls(size)
                }
    }
}
