/*
 * Fulfils TrialPriceGateway by plain delegation. The price comes from ProductPriceInteractor and
 * the login state from UserPreferences, with nothing cached or transformed in between.
 */
package com.calnovo.baseapplication.pricing

import com.calnovo.baseapplication.issue.model.PriceView
import com.calnovo.baseapplication.product.price.ProductPriceInteractor
import app.paywall.config.user.UserPreferences

class TrialPriceGatewayImpl(
    private val productPriceInteractor: ProductPriceInteractor,
    private val userManagerRepository: UserPreferences
) : TrialPriceGateway {

    override suspend fun getFreeTrialProductPrice(productId: Long): PriceView {
        return productPriceInteractor.getFreeTrialProductPrice(productId)
    }

    override fun isUserLogged(): Boolean {
        return userManagerRepository.isUserLogged()
    }
}
