/*
 * Describes a product with a SubscriptionKind and an optional credits count, and flattens it into
 * a Parcel and back. ProductCreator reads values in the exact order writeToParcel writes them. The
 * enum is stored by its constant name, and credits is preceded by a presence flag.
 */
package app.issue.details

import android.os.Parcel
import android.os.Parcelable

/**
 * Product
 */
data class ProductDdo(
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
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductDdo> = ProductCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(code)
        // The constant's name is stored, not its ordinal. SubscriptionKind.valueOf throws
        // IllegalArgumentException if a stored name no longer matches any constant.
        dest.writeString(type.name)
        dest.writeInt(rpp)
        dest.writeString(name)
        dest.writeString(rppCurrencyCode)
        dest.writeString(description)
        dest.writeInt(publicationId)
        dest.writeInt(issueId)
        dest.writeInt(status)
        dest.writeString(availabilityDate)
        dest.writeString(createdAt)
        dest.writeString(modifiedAt)
        dest.writeInt(termAmount)
        dest.writeString(termUnits)
        // Writes 1 followed by the count, or only 0 when credits is null. For example, credits 5
        // writes 1, 5.
        if (credits != null) {
            dest.writeInt(1)
            dest.writeInt(credits!!)
        } else dest.writeInt(0)
    }

    class ProductCreator() : Parcelable.Creator<ProductDdo> {
        /**
         * The !! holds because type is non-null and its name is always written.
         */
        override fun createFromParcel(parcel: Parcel) =
            ProductDdo(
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

        override fun newArray(size: Int) = arrayOfNulls<ProductDdo>(size)
    }
}
