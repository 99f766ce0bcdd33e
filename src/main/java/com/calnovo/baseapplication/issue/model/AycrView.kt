/*
 * Carries a free-trial flag and three text fields across Android parcels. writeToParcel writes
 * them in a fixed order, and the companion creator reads them back in that same order.
 */
package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable

data class AycrView(
    val isFreeTrial: Boolean,
    val freeTrialPeriod: String,
    val subscriptionPeriod: String,
    val subscriptionPrice: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an Int, 1 for true and 0 for false. On reading, any nonzero Int
        // counts as true.
        parcel.writeInt(if (isFreeTrial) 1 else 0)
        parcel.writeString(freeTrialPeriod)
        parcel.writeString(subscriptionPeriod)
        parcel.writeString(subscriptionPrice)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AycrView> {
        override fun createFromParcel(parcel: Parcel): AycrView {
            return AycrView(
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AycrView?> {
            return arrayOfNulls(size)
        }
    }
}
