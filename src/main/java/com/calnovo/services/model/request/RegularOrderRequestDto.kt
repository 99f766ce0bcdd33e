/*
 * Builds a standard order body from an OrderRequestDto, mirroring the promotional body except for
 * the item type. Its init block copies every shared field except device_id when the object is
 * constructed. Values the source gets after that point are not reflected here. The item list
 * starts null and has to be assigned by the caller. Its entries are plain Items with price,
 * product and campaign fields only, although a DiscountItems instance would also fit, since it is
 * a subtype.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The order is read only during init and is not stored.
 */
class RegularOrderRequestDto(order: OrderRequestDto) {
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
    @SerializedName("items")
    var items: List<OrderRequestDto.Items>? = null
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
        // Copies device_data only when it is present; otherwise the field remains null.
        if (order.deviceData != null) {
            deviceData = order.deviceData
        }
    }
}
