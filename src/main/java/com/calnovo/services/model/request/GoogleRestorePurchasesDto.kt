/*
 * Bundles the device and source context of a restore request with the list of purchases to
 * restore, serialized by Gson under snake_case keys.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every identifier here is a Long except countryCode, and googlePurchases holds
 * GoogleRestorePurchaseDto entries.
 */
data class GoogleRestorePurchasesDto(
    @SerializedName("device_id")
    var deviceId: Long,
    @SerializedName("source_type")
    var sourceType: Long,
    @SerializedName("source_project_id")
    var sourceProjectId: Long,
    @SerializedName("source_application_id")
    var sourceApplicationId: Long,
    @SerializedName("newsstand_id")
    var newsstandId: Long,
    @SerializedName("country_code")
    var countryCode: String,
    @SerializedName("order_group")
    var orderGroup: Long,
    @SerializedName("google_purchases")
    var googlePurchases: List<GoogleRestorePurchaseDto>
)
