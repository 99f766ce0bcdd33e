/*
 * Holds a product's catalogue fields and serializes them to and from an Android Parcel in one
 * fixed field order. Most fields are written directly, relying on writeString's own null handling.
 * The enum is stored as its constant name, and the nullable credits count uses a presence flag.
 */
package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable
import app.issue.details.SubscriptionKind

data class ProductView(
    var id: Int = 0,
    var code: String? = null,
    var type: SubscriptionKind = SubscriptionKind.UNKNOWN,
    var rpp: Int = 0,
    var name: String? = null,
    var rppCurrencyCode: String? = null,
    var description: String? = null,
    var publicationId: Int = 0,
    var issueId: Int = 0,
    var status: Int = 0,
    var availabilityDate: String? = null,
    var createdAt: String? = null,
    var modifiedAt: String? = null,
    var termAmount: Int = 0,
    var termUnits: String? = null,
    var credits: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(code)
        // Stored by constant name and restored with valueOf, so renaming a SubscriptionKind
        // constant makes parcels written before the rename throw IllegalArgumentException on read.
        parcel.writeString(type.name)
        parcel.writeInt(rpp)
        parcel.writeString(name)
        parcel.writeString(rppCurrencyCode)
        parcel.writeString(description)
        parcel.writeInt(publicationId)
        parcel.writeInt(issueId)
        parcel.writeInt(status)
        parcel.writeString(availabilityDate)
        parcel.writeString(createdAt)
        parcel.writeString(modifiedAt)
        parcel.writeInt(termAmount)
        parcel.writeString(termUnits)

        // credits is the only nullable Int here, so it alone gets a flag: 5 writes 1 then 5, and
        // null writes just 0.
        credits?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductView> {
        override fun createFromParcel(parcel: Parcel): ProductView {
            // Reads must follow the exact write order. The !! holds because type is non-null and
            // its name is always written.
            return ProductView(
                parcel.readInt(),
                parcel.readString(),
                SubscriptionKind.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null
            )
        }

        override fun newArray(size: Int): Array<ProductView?> {
            return arrayOfNulls(size)
        }
    }
}
