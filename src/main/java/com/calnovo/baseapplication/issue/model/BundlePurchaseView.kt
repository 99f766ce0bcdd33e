/*
 * Parcels two optional purchase settings, a coupon and a free-trial flag. Each is preceded by an
 * Int marker so that a null value survives the round trip.
 */
package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable

data class BundlePurchaseView(
    var coupon: PriceView.CouponView? = null,
    var isFreeTrial: Boolean? = false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A marker of 1 means the coupon's own parcel data follows directly; 0 means null and
        // nothing follows.
        coupon?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: run {
            parcel.writeInt(0)
        }

        // A present flag takes two Ints (marker 1, then 1 or 0); a null flag takes a single 0.
        isFreeTrial?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: run {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundlePurchaseView> {
        override fun createFromParcel(parcel: Parcel): BundlePurchaseView {
            return BundlePurchaseView(
                parcel.takeIf { it.readInt() != 0 }?.let {
                    PriceView.CouponView.CREATOR.createFromParcel(it)
                },
                parcel.takeIf { it.readInt() != 0 }?.let { it.readInt() != 0 }
            )
        }

        override fun newArray(size: Int): Array<BundlePurchaseView?> {
            return arrayOfNulls(size)
        }
    }
}
