/*
 * Parcels one product line of an order result: id, name, currency, price and a quantity that
 * defaults to 1 when built in code. The creator rebuilds it by reading the fields in the order
 * writeToParcel writes them.
 */
package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable

data class BundleOrderResultView(
    val productId: Int,
    val productName: String,
    val currency: String,
    val price: Double,
    val quantity: Int = 1
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeString(productName)
        parcel.writeString(currency)
        parcel.writeDouble(price)
        // Quantity is written even when it kept its default, so the fifth value the creator reads
        // always lines up.
        parcel.writeInt(quantity)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BundleOrderResultView> {
        override fun createFromParcel(parcel: Parcel): BundleOrderResultView {
            return BundleOrderResultView(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readDouble(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<BundleOrderResultView?> {
            return arrayOfNulls(size)
        }
    }
}
