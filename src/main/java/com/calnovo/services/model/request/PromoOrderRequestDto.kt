/*
 * Builds a promotional order body from an OrderRequestDto. Its init block copies every shared
 * field except device_id, so the source must be fully filled in before this is constructed. Later
 * changes to the source are not reflected here. The item list is not taken from the order: it
 * starts null, and the caller has to assign it afterwards. Each item is a DiscountItems, so every
 * entry carries a coupon_id along with the price, product and campaign fields.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The order is used only during init and is not kept as a field.
 */
class PromoOrderRequestDto constructor(order: OrderRequestDto) {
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
    /**
     * Stays null until the caller sets it. Whether a null list is written out depends on how Gson
     * is configured to handle nulls.
     */
    @SerializedName("items")
    var items: List<OrderRequestDto.DiscountItems>? = null
    @SerializedName("payment_handler")
    var paymentHandler: String? = null
    @SerializedName("transacted_date")
    var transactedDate: Date? = null
    @SerializedName("payment_method_nonce")
    var paymentMethodNonce: String? = null
    @SerializedName("device_data")
    var deviceData: String? = null

    init {
        userId = order.userId
        type = order.type
        sourceType = order.sourceType
        sourceProjectId = order.sourceProjectId
        sourceApplicationId = order.sourceApplicationId
        newsstandId = order.newsstandId
        countryCode = order.countryCode
        stateCode = order.stateCode
        currencyCode = order.currencyCode
        distributionPlatform = order.distributionPlatform
        paymentHandler = order.paymentHandler
        transactedDate = order.transactedDate
        paymentMethodNonce = order.paymentMethodNonce
        // device_data is copied only when the source has a value; otherwise it keeps its null
        // default.
        if (order.deviceData != null) {
            deviceData = order.deviceData
        }
    }
}
