/*
 * Storefront section holding an optional list of banners. It is parcelled as a presence flag, a
 * count and then each banner. Each banner goes through writeParcelable, which records its concrete
 * class, so on read the matching subclass CREATOR rebuilds it rather than the base BannerItem one.
 */
package com.calnovo.baseapplication.home.banner

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.baseapplication.issues.StorefrontItem
import java.util.ArrayList

class BannerListSection(
    var banners: List<BannerItem>? = null
) : StorefrontItem() {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0. An empty list writes 1 then 0 and reads back as an empty
        // list, not null. Two banners write 1, 2, then both banners in order.
        banners?.apply {
            dest.writeInt(1)
            dest.writeInt(size)
            for (it in this)
                dest.writeParcelable(it, flags)
        } ?: dest.writeInt(0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerListSection> =
                object : Parcelable.Creator<BannerListSection> {
                    override fun createFromParcel(source: Parcel): BannerListSection =
                            BannerListSection(
                                    if (source.readInt() != 0) {
                                        val size = source.readInt()
                                        val list = ArrayList<BannerItem>(size)
                                        for (i in 0 until size) {
                                            list += source.readParcelable<BannerItem>(BannerListSection::class.java.classLoader)
                                        }
                                        list
                                    } else {
                                        null
                                    }
                            )

                    override fun newArray(size: Int): Array<BannerListSection?> = arrayOfNulls(size)
                }
    }
}
