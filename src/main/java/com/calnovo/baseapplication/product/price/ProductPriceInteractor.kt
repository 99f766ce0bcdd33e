/*
 * Suspend price lookups returning a PriceView: free-trial by product id, or by country with
 * optional password and offer code.
 */
package com.calnovo.baseapplication.product.price

import com.calnovo.baseapplication.issue.model.PriceView

interface ProductPriceInteractor {
    suspend fun getFreeTrialProductPrice(productId: Long): PriceView
    suspend fun getProductPrice(
        productId: Long,
        countryCode: String,
        password: String = "",
        offerCode: String = ""
    ): PriceView
}
