/*
 * Describes an order as an immutable Parcelable: whether it is a single purchase, the issue and
 * publication it concerns, the number of issues, the amount and its currency. writeToParcel writes
 * ten values in a fixed order, and OrderResultViewCreator, reached through CREATOR, reads them
 * back in that same order.
 */
package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable

data class OrderResultView(
    val isSinglePurchase: Boolean,
    val publicationId: Int,
    val issueId: Int,
    val issueLegacyId: Int,
    val publicationName: String,
    val issueName: String,
    val coverImage: String,
    val numberOfIssues: Int,
    val orderAmount: Double,
    val currencyCode: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, type: Int) {
        with(parcel) {
            // isSinglePurchase travels as an Int, 1 or 0, and the creator restores it as true for
            // any non-zero value.
            writeInt(if (isSinglePurchase) 1 else 0)
            writeInt(publicationId)
            writeInt(issueId)
            writeInt(issueLegacyId)
            writeString(publicationName)
            writeString(issueName)
            writeString(coverImage)
            writeInt(numberOfIssues)
            writeDouble(orderAmount)
            writeString(currencyCode)
        }
    }

    class OrderResultViewCreator : Parcelable.Creator<OrderResultView> {
        override fun createFromParcel(parcel: Parcel)
            : OrderResultView {
            return with(parcel) {
                // The four strings are non-null properties, so each read uses !!; a parcel that
                // holds null in any of those slots makes this throw a NullPointerException instead
                // of building the object.
                OrderResultView(
                    isSinglePurchase = readInt() != 0,
                    publicationId = readInt(),
                    issueId = readInt(),
                    issueLegacyId = readInt(),
                    publicationName = readString()!!,
                    issueName = readString()!!,
                    coverImage = readString()!!,
                    numberOfIssues = readInt(),
                    orderAmount = readDouble(),
                    currencyCode = readString()!!
                )
            }
        }

        override fun newArray(size: Int): Array<OrderResultView?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<OrderResultView> = OrderResultViewCreator()
    }
}
