/*
 * Gson-mapped subscription offer with product id, free-trial flag, price list and product details,
 * plus a promotion type that is set locally.
 */
package com.calnovo.services.model.response

import com.google.gson.annotations.SerializedName
import com.calnovo.services.model.PromotionType

class SubscriptionDto {
    @SerializedName("product_id")
    var productId: Long = 0
    @SerializedName("is_allow_free_trial")
    var isAllowFreeTrial: Boolean = false
    @SerializedName("prices")
    var prices: List<PriceDto> = emptyList()
    @SerializedName("product")
    lateinit var product: ProductDto

    @Transient var promotionType: PromotionType? = null
}
