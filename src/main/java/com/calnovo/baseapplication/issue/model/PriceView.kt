/*
 * Carries one product price for a publication, with an optional nested coupon, so it can be passed
 * through an Android Parcel. writeToParcel and PriceViewCreator.createFromParcel must visit the
 * fields in exactly the same order, because a Parcel holds no field names. Booleans travel as
 * ints, and the nullable taxRate and coupon are each preceded by an int presence flag. CouponView
 * follows the same scheme and is written inline inside the PriceView data.
 */
package com.calnovo.baseapplication.issue.model

import android.os.Parcel
import android.os.Parcelable

data class PriceView(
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
        var coupon: CouponView? = null,
        var sku: String? = null
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeInt(publicationId)
    dest.writeInt(productId)
    dest.writeInt(productType)
    dest.writeInt(defaultProduct)
    dest.writeDouble(regularPrice)
    dest.writeDouble(displayPrice)
    dest.writeString(priceText)
    // Booleans become 1 or 0; the reader treats any nonzero int as true.
    dest.writeInt((if (hasVat) 1 else 0))
    dest.writeInt((if (isFree) 1 else 0))
    dest.writeDouble(taxInclusiveDisplayPrice)
    dest.writeDouble(displayPriceAfterCoupon)
    dest.writeDouble(taxInclusiveDisplayPriceAfterCoupon)
    dest.writeString(currencyCode)
    dest.writeInt(distributionPlatform)
    // A presence flag precedes the optional value: a taxRate of 0.2 writes 1 then 0.2, while null
    // writes only 0. The reader checks the flag before reading a double.
    if (taxRate != null) {
      dest.writeInt((1))
      dest.writeDouble(taxRate as Double)
    } else {
      dest.writeInt(0)
    }
    if (coupon != null) {
      dest.writeInt(1)
      // The coupon's fields are written straight into this parcel with no type header, so the
      // reader must call CouponView.CREATOR directly at this same position.
      coupon?.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    dest.writeString(sku)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PriceView> = PriceViewCreator()
  }

  class PriceViewCreator : Parcelable.Creator<PriceView> {
    /**
     * Kotlin evaluates constructor arguments left to right, so each read consumes the next value
     * in writeToParcel order. A new field must be added at the same position on both sides, or
     * every later value is misread.
     */
    override fun createFromParcel(source: Parcel): PriceView = PriceView(
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readInt(),
            source.readDouble(),
            source.readDouble(),
            source.readString(),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readDouble(),
            source.readDouble(),
            source.readDouble(),
            source.readString(),
            source.readInt(),
            if (source.readInt() != 0) source.readDouble() else null,
            if (source.readInt() != 0) CouponView.CREATOR.createFromParcel(source) else null,
            source.readString()
    )

    /**
     * The array starts with all slots null, for the framework to fill.
     */
    override fun newArray(size: Int): Array<PriceView?> = arrayOfNulls(size)
  }

  data class CouponView(
          var id: Int = 0,
          var campaignId: Int = 0,
          var name: String? = null,
          var campaignCode: String? = null,
          var type: Int = 0,
          var amountOne: Float = 0.0F,
          var amountTwo: Float = 0.0F,
          var priceCurrency: String? = null
  ) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
      writeInt(id)
      writeInt(campaignId)
      writeString(name)
      writeString(campaignCode)
      writeInt(type)
      writeFloat(amountOne)
      writeFloat(amountTwo)
      writeString(priceCurrency)
    }

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<CouponView> = CouponViewCreator()
    }

    class CouponViewCreator : Parcelable.Creator<CouponView> {
      /**
       * This reader mirrors CouponView.writeToParcel field for field, including when PriceView's
       * reader calls it mid-stream.
       */
      override fun createFromParcel(source: Parcel): CouponView = CouponView(
              source.readInt(),
              source.readInt(),
              source.readString(),
              source.readString(),
              source.readInt(),
              source.readFloat(),
              source.readFloat(),
              source.readString()
      )

      override fun newArray(size: Int): Array<CouponView?> = arrayOfNulls(size)
    }
  }
}
