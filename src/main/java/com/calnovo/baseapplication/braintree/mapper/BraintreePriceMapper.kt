/*
 * Adjusts prices built by the base mapper for display. After the base mapping, it derives the VAT
 * flag, the free flag, the formatted text and the regular price from a PriceView of the same
 * object. Subscription prices go through this same path.
 */
package com.calnovo.baseapplication.braintree.mapper

import app.issue.details.PriceDdo
import app.product.mapper.BasePriceMapper
import com.calnovo.baseapplication.gigya.util.formatPrice
import com.calnovo.baseapplication.domain.mapper.toPriceView
import com.calnovo.baseapplication.issue.model.PriceView
import com.calnovo.services.model.response.PriceDto

class BraintreePriceMapper : BasePriceMapper() {
    override suspend fun mapToPriceDdo(dto: PriceDto): PriceDdo {
        val priceDdo = super.mapToPriceDdo(dto)
        priceDdo.hasVat = hasVat(priceDdo.toPriceView())
        priceDdo.isFree = (priceDdo.displayPrice == 0.0)
        // Stays null when the currency code is null. Otherwise it formats the same value that is
        // stored as regularPrice on the next line.
        priceDdo.priceText = priceDdo.currencyCode?.let { formatPrice(it, getDisplayPrice(priceDdo.toPriceView())) }
        priceDdo.regularPrice = getDisplayPrice(priceDdo.toPriceView())
        return priceDdo
    }

    override suspend fun mapToSubscriptionPriceDdo(dto: PriceDto): PriceDdo = mapToPriceDdo(dto)

    /**
     * True when either the base pair or the after-coupon pair has both prices non-zero and
     * different. For example, 12.0 tax-inclusive against 10.0 gives true.
     */
    private fun hasVat(priceView: PriceView?): Boolean = priceView != null && (
        priceView.taxInclusiveDisplayPrice != 0.0 && priceView.displayPrice != 0.0 &&
            priceView.taxInclusiveDisplayPrice != priceView.displayPrice ||
            priceView.taxInclusiveDisplayPriceAfterCoupon != 0.0 && priceView.displayPriceAfterCoupon != 0.0 &&
            priceView.taxInclusiveDisplayPriceAfterCoupon != priceView.displayPriceAfterCoupon
        )

    // -1.0 when there is no price view to read from
    private fun getDisplayPrice(priceView: PriceView?): Double {
        if (priceView == null) {
            return -1.0
        }
        // Prefers the tax-inclusive price and falls back to the plain one only when it is exactly
        // 0.0. For example, 0.0 and 9.99 gives 9.99.
        return if (priceView.taxInclusiveDisplayPrice == 0.0) priceView.displayPrice
        else priceView.taxInclusiveDisplayPrice
    }
}
