/*
 * Builds the body of an order sent through the Google IAP handler. The constructor copies the
 * user, type, source, country, state, currency, platform, payment handler and date fields from an
 * OrderRequestDto and takes the total as a separate argument. Items and googlePurchase are left
 * null by that constructor and stay null unless set through their public setters.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Model to send orders with Google IAP handler.
 */
class GoogleIapOrderRequestDto {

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

    /**
     * Uses OrderRequestDto's nested Items type, so entries here have the same shape as the order's
     * items.
     */
    @SerializedName("items")
    var items: List<OrderRequestDto.Items>? = null

    /**
     * Nullable, and the constructor stores whatever total it is given, including null.
     */
    @SerializedName("total")
    var total: Double? = null

    @SerializedName("google_purchase")
    var googlePurchase: GooglePurchase? = null

    /**
     * This is the only declared constructor and the class has no primary one, so creating an
     * instance in code requires an existing order.
     */
    constructor(order: OrderRequestDto, total: Double?) {
        this.userId = order.userId
        this.type = order.type
        this.sourceType = order.sourceType
        this.sourceProjectId = order.sourceProjectId
        this.sourceApplicationId = order.sourceApplicationId
        this.newsstandId = order.newsstandId
        this.countryCode = order.countryCode
        this.stateCode = order.stateCode
        this.currencyCode = order.currencyCode
        this.distributionPlatform = order.distributionPlatform
        this.paymentHandler = order.paymentHandler
        this.transactedDate = order.transactedDate
        this.total = total
    }
}
