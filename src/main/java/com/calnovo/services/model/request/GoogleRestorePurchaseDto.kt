/*
 * Describes one purchase inside a restore request, serialized as product_id, purchase_token and
 * transacted_date.
 */
package com.calnovo.services.model.request

import com.google.gson.annotations.SerializedName

/**
 * Unlike GooglePurchase, it has no package name or order ID.
 */
data class GoogleRestorePurchaseDto(
        @SerializedName("product_id")
        var productId: String,
        @SerializedName("purchase_token")
        var purchaseToken: String,
        @SerializedName("transacted_date")
        var transactedDate: String
)
