/*
 * Flattens a subscription offer's product, price and optional trial, introductory, discount and
 * text fields into a Parcel in a fixed order, which CREATOR.createFromParcel replays positionally.
 * Booleans are stored as the ints 1 or 0, and nullable numbers get a leading presence int. The
 * required product and price are written inline by their own writeToParcel. Several properties are
 * var, so the parcel holds whatever values they have at write time.
 */
package app.issue.details

import android.os.Parcel
import android.os.Parcelable

/**
 * Represents subscription DDO.
 * Holds subscription information.
 */
data class SubscriptionDdo(
    val productId: Int = 0,
    val defaultProduct: Boolean = false,
    var isAllowFreeTrial: Boolean = false,
    val product: ProductDdo,
    val price: PriceDdo,
    val isSelected: Boolean = false,
    var freeTrialPeriod: String? = null,
    var subscriptionPeriod: String? = null,
    var subscriptionDuration: Int? = null,
    var introductoryPrice: Double? = null,
    var introductoryOfferPeriod: String? = null,
    var introductoryOfferDuration: Int? = null,
    var isRecurrentPaymentOffer: Boolean = false,
    var discountPrice: Double? = null,
    var priceText: String? = null,
    var discountPriceText: String? = null,
    var hasVat: Boolean = false
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(productId)
        parcel.writeInt(if (defaultProduct) 1 else 0)
        parcel.writeInt(if (isAllowFreeTrial) 1 else 0)
        // Product and price are non-null and carry no presence flag, so the reader calls their
        // CREATORs unconditionally at this point.
        product.writeToParcel(parcel, 0)
        price.writeToParcel(parcel, 0)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(freeTrialPeriod)
        parcel.writeString(subscriptionPeriod)
        // subscriptionDuration is a mutable property, so no smart cast applies after the null
        // check and !! is used. A value of 12 is written as 1 and then 12.
        if (subscriptionDuration != null) {
            parcel.writeInt(1)
            parcel.writeInt(subscriptionDuration!!)
        } else {
            parcel.writeInt(0)
        }
        if (introductoryPrice != null) {
            parcel.writeInt(1)
            // The introductory price goes out as a double after its int flag, so the reader must
            // use readDouble here, not readInt.
            parcel.writeDouble(introductoryPrice!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(introductoryOfferPeriod)
        if (introductoryOfferDuration != null) {
            parcel.writeInt(1)
            parcel.writeInt(introductoryOfferDuration!!)
        } else {
            parcel.writeInt(0)
        }
        // This flag is a plain boolean int, not a presence marker; it sits between the
        // introductory offer duration and the discount price blocks.
        parcel.writeInt(if (isRecurrentPaymentOffer) 1 else 0)
        if (discountPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(discountPrice!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(priceText)
        parcel.writeString(discountPriceText)
        parcel.writeInt(if (hasVat) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SubscriptionDdo> {
        override fun createFromParcel(parcel: Parcel): SubscriptionDdo {
            // The constructor is called positionally, and each read lines up with one write above,
            // so inserting a field on only one side shifts every later value.
            return SubscriptionDdo(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                ProductDdo.CREATOR.createFromParcel(parcel),
                PriceDdo.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) parcel.readDouble() else null,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<SubscriptionDdo?> {
            return arrayOfNulls(size)
        }
    }
}
