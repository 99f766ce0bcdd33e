/*
 * Parcelable base for storefront banners: it holds an id, a target, per-device image URLs, a type
 * and a tracking condition. writeToParcel and CREATOR must stay in step, writing and reading a
 * long, then six nullable strings, then the condition as a Parcelable. The class is open, so each
 * banner variant overrides writeToParcel with its own layout and supplies its own CREATOR.
 */
package com.calnovo.baseapplication.home.banner

import android.os.Parcel
import android.os.Parcelable
import com.calnovo.services.model.mapper.NewsstandsApiConverter

open class BannerItem(
    var id: Long = 0,
    var targetResource: String? = null,
    var targetKey: String? = null,
    var imageMobile: String? = null,
    var imageTabletPortrait: String? = null,
    var imageTabletLandscape: String? = null,
    var type: String? = null,
    var trackCondition: NewsstandsApiConverter.ConditionType = NewsstandsApiConverter.ConditionType.Empty
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(targetResource)
        dest.writeString(targetKey)
        dest.writeString(imageMobile)
        dest.writeString(imageTabletPortrait)
        dest.writeString(imageTabletLandscape)
        dest.writeString(type)
        // writeParcelable also records the condition's class name, so readParcelable below needs a
        // class loader to find that class's creator.
        dest.writeParcelable(trackCondition, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BannerItem> = object : Parcelable.Creator<BannerItem> {
            override fun createFromParcel(source: Parcel): BannerItem =
                    BannerItem(
                            source.readLong(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readString(),
                            source.readParcelable(BannerItem::class.java.classLoader)
                    )

            override fun newArray(size: Int): Array<BannerItem?> = arrayOfNulls(size)
        }
    }
}
