/*
 * Carries one Google Play purchase as a JSON request body; Gson maps each property to the
 * snake_case key in its annotation.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Only orderId may be left out of the constructor, where it defaults to null.
 */
data class GooglePurchase(
        @SerializedName("product_id")
        var productId: String,
        @SerializedName("purchase_token")
        var purchaseToken: String,
        @SerializedName("transacted_date")
        var transactedDate: String,
        @SerializedName("package_name")
        var packageName: String,
        @SerializedName("order_id")
        var orderId: String? = null
)
