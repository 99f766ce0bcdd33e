/*
 * Exposes a free-trial product price lookup and the user's logged-in state.
 */
package com.calnovo.baseapplication.pricing

import com.calnovo.baseapplication.issue.model.PriceView

interface TrialPriceGateway {
    suspend fun getFreeTrialProductPrice(productId: Long): PriceView
    fun isUserLogged(): Boolean
}
