package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable

/**
 * The bundle part of a product purchase as the screens hold it: the coupon applied and whether the
 * bundle starts as a free trial. Parcelled like BundlePurchaseDdo, a presence flag before each
 * nullable field.
 */
data class BundlePurchase(
    var coupon: PriceView.CouponView? = null,
    var isFreeTrial: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        coupon?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
        isFreeTrial?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BundlePurchase> {
        override fun createFromParcel(parcel: Parcel) = BundlePurchase(
            if (parcel.readInt() != 0) PriceView.CouponView.CREATOR.createFromParcel(parcel) else null,
            if (parcel.readInt() != 0) parcel.readInt() != 0 else null
        )

        override fun newArray(size: Int): Array<BundlePurchase?> = arrayOfNulls(size)
    }
}
