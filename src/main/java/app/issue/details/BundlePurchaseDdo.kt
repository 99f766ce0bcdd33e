/*
 * Carries an optional coupon and a nullable free-trial flag across Android Parcels. writeToParcel
 * and the Parcel constructor handle the fields in the same order, and each field is preceded by a
 * presence int. CREATOR rebuilds instances through that constructor.
 */
package app.issue.details

import android.os.Parcel
import android.os.Parcelable
import app.issue.details.PriceDdo.CouponDdo

data class BundlePurchaseDdo(
    val coupon: CouponDdo? = null,
    val isFreeTrial: Boolean? = false
) : Parcelable {

    /**
     * Each presence int is read first. A 0 yields null and skips the value, so isFreeTrial=true
     * arrives as the ints 1,1 while a null flag arrives as a single 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) CouponDdo.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val c = coupon
        if (c != null) {
            parcel.writeInt(1)
            c.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }

        val d = isFreeTrial
        // The Boolean takes two ints, presence then 0 or 1, so that null stays distinct from
        // false.
        if (d != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (d) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BundlePurchaseDdo> {
        override fun createFromParcel(parcel: Parcel): BundlePurchaseDdo = BundlePurchaseDdo(parcel)

        override fun newArray(size: Int): Array<BundlePurchaseDdo?> = arrayOfNulls(size)
    }
}
