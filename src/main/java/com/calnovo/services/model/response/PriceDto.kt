/*
 * Describes one price of a product as read from JSON by Gson, with each property bound to a
 * snake_case key, and lets that price pass between Android components as a Parcelable.
 */
package com.calnovo.services.model.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PriceDto(
    @SerializedName("id")
    var id: Int = 0,
    @SerializedName("publication_id")
    var publicationId: Int = 0,
    @SerializedName("product_id")
    var productId: Int = 0,
    @SerializedName("product_type")
    var productType: Int = 0,
    @SerializedName("default_product")
    var defaultProduct: Int = 0,
    @SerializedName("display_price")
    var displayPrice: Double = 0.0,
    @SerializedName("tax_inclusive_display_price")
    var taxInclusiveDisplayPrice: Double = 0.0,
    @SerializedName("display_price_after_coupon")
    var displayPriceAfterCoupon: Double = 0.0,
    @SerializedName("tax_inclusive_display_price_after_coupon")
    var taxInclusiveDisplayPriceAfterCoupon: Double = 0.0,
    @SerializedName("display_currency")
    var displayCurrency: CurrencyDto? = null,
    @SerializedName("distribution_platform")
    var distributionPlatform: Int = 0,
    @SerializedName("tax_rate")
    var taxRate: Double? = null,
    @SerializedName("coupon")
    var couponDto: CouponDto? = null,
    @SerializedName("sku")
    var sku: String? = null
) : Parcelable
