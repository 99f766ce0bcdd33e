/*
 * Holds a product price with an optional coupon and flattens it into an Android Parcel and back.
 * writeToParcel appends values in a fixed order, and PriceCreator reads them back in that same
 * order. Parcel reads are positional, so both sequences must stay in step field by field. Booleans
 * travel as ints, and the nullable taxRate and coupon are each preceded by an int flag. The
 * coupon's values are written inline, between the flag and sku.
 */
package app.issue.details

import android.os.Parcel
import android.os.Parcelable

/**
 * Product price
 */
data class PriceDdo(
    var id: Int = 0,
    var publicationId: Int = 0,
    var productId: Int = 0,
    var productType: Int = 0,
    var defaultProduct: Int = 0,
    var regularPrice: Double = 0.0,
    var displayPrice: Double = 0.0,
    var priceText: String? = null,
    var hasVat: Boolean = false,
    var isFree: Boolean = false,
    var taxInclusiveDisplayPrice: Double = 0.0,
    var displayPriceAfterCoupon: Double = 0.0,
    var taxInclusiveDisplayPriceAfterCoupon: Double = 0.0,
    var currencyCode: String? = null,
    var distributionPlatform: Int = 0,
    var taxRate: Double? = null,
    var coupon: CouponDdo? = null,
    var sku: String? = null
) : Parcelable {
    /**
     * Coupon attached to a price. Its writeToParcel and CouponCreator must agree on order and
     * types: three ints, two strings, an int, two floats, then a string.
     */
    data class CouponDdo(
        var id: Int = 0,
        var campaignId: Int = 0,
        var name: String? = null,
        var campaignCode: String? = null,
        var type: Int = 0,
        var amountOne: Float = 0.0f,
        var amountTwo: Float = 0.0f,
        var priceCurrency: String? = null
    ) : Parcelable {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(id)
            parcel.writeInt(campaignId)
            parcel.writeString(name)
            parcel.writeString(campaignCode)
            parcel.writeInt(type)
            parcel.writeFloat(amountOne)
            parcel.writeFloat(amountTwo)
            parcel.writeString(priceCurrency)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CouponDdo> = CouponCreator()
        }

        class CouponCreator() : Parcelable.Creator<CouponDdo> {
            override fun createFromParcel(parcel: Parcel) = CouponDdo(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString()
            )

            /**
             * Returns an array of nulls of the requested size for the platform to fill.
             */
            override fun newArray(size: Int): Array<CouponDdo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(publicationId)
        parcel.writeInt(productId)
        parcel.writeInt(productType)
        parcel.writeInt(defaultProduct)
        parcel.writeDouble(regularPrice)
        parcel.writeDouble(displayPrice)
        parcel.writeString(priceText)
        // Booleans go out as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (hasVat) 1 else 0)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeDouble(taxInclusiveDisplayPrice)
        parcel.writeDouble(displayPriceAfterCoupon)
        parcel.writeDouble(taxInclusiveDisplayPriceAfterCoupon)
        parcel.writeString(currencyCode)
        parcel.writeInt(distributionPlatform)
        // A presence flag comes before the optional value. For example, taxRate 0.2 writes 1 then
        // 0.2, while null writes only 0. The reader must therefore check the flag before it reads
        // a double.
        if (taxRate != null) {
            parcel.writeInt(1)
            parcel.writeDouble(taxRate!!)
        } else {
            parcel.writeInt(0)
        }
        if (coupon != null) {
            parcel.writeInt(1)
            // The coupon's eight values are appended directly to this parcel after the flag, so
            // the outer reader hands the same parcel to CouponDdo.CREATOR.
            coupon!!.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // sku is read only after the coupon's values have been consumed, so it must stay after the
        // coupon block.
        parcel.writeString(sku)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PriceDdo> = PriceCreator()
    }

    class PriceCreator() : Parcelable.Creator<PriceDdo> {
        /**
         * Arguments are positional and follow both the constructor order and the write order.
         * Reordering either one shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel) = PriceDdo(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readDouble(),
            parcel.readString(),
            parcel.readInt(),
            if (parcel.readInt() != 0) parcel.readDouble() else null,
            if (parcel.readInt() != 0) CouponDdo.CREATOR.createFromParcel(parcel) else null,
            parcel.readString()
        )

        override fun newArray(size: Int) = arrayOfNulls<PriceDdo>(size)
    }
}
