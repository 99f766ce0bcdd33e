/*
 * Mutable Gson-mapped order data whose fields serialize under snake_case JSON keys.
 * PromoOrderRequestDto and RegularOrderRequestDto take an instance in their constructors and copy
 * its shared fields. The order itself holds no item list; the nested Items and DiscountItems types
 * describe the entries those two bodies carry. Numeric fields default to 0, so any that are left
 * unset go out as 0 rather than being left out.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The caller fills it field by field after construction. Only device_id has no counterpart in the
 * two derived bodies.
 */
class OrderRequestDto {
    @SerializedName("device_id")
    var deviceId: Long = 0
    @SerializedName("user_id")
    var userId: Long = 0
    @SerializedName("type")
    var type: Int = 0
    @SerializedName("source_type")
    var sourceType: Int = 0
    @SerializedName("source_project_id")
    var sourceProjectId: Int = 0
    @SerializedName("source_application_id")
    var sourceApplicationId: Int = 0
    @SerializedName("newsstand_id")
    var newsstandId: Int = 0
    @SerializedName("country_code")
    var countryCode: String? = null
    @SerializedName("state_code")
    var stateCode: String? = null
    @SerializedName("currency_code")
    var currencyCode: String? = null
    @SerializedName("distribution_platform")
    var distributionPlatform: Int = 0
    @SerializedName("payment_handler")
    var paymentHandler: String? = null
    @SerializedName("transacted_date")
    var transactedDate: Date? = null
    @SerializedName("payment_method_nonce")
    var paymentMethodNonce: String? = null
    @SerializedName("device_data")
    var deviceData: String? = null

    /**
     * Open so that DiscountItems can extend it.
     */
    open class Items {
        @SerializedName("price_id")
        var priceId: Int = 0
        @SerializedName("product_id")
        var productId: Int = 0
        @SerializedName("campaign_code")
        var campaignCode: String? = null
    }

    /**
     * Gson also writes inherited fields, so an instance produces price_id, product_id and
     * campaign_code plus coupon_id.
     */
    class DiscountItems : Items() {
        @SerializedName("coupon_id")
        var couponId: Int = 0
    }
}
