/*
 * Turns subscription DTOs into display objects. The parent mapper builds each one, then this class
 * fills in the discount price, the VAT flag and the formatted price texts in place. Subscriptions
 * are mapped in list order, and a missing currency code aborts the whole list with an
 * InternalError.
 */
package com.calnovo.baseapplication.braintree.mapper

import app.issue.details.PriceDdo
import app.issue.details.SubscriptionDdo
import app.product.mapper.PriceMapper
import app.product.mapper.SubscriptionMapperImpl
import com.calnovo.baseapplication.gigya.util.formatPrice
import com.calnovo.core.domain.exception.CalnovoErrorType.InternalError
import com.calnovo.services.model.response.SubscriptionDto

class BraintreeSubscriptionMapper(
    private val priceMapper: PriceMapper
) : SubscriptionMapperImpl(priceMapper) {

    override suspend fun mapToSubscriptionDdos(list: List<SubscriptionDto>): List<SubscriptionDdo> =
        list.map { mapToSubscriptionDdo(it).apply(::applySubscriptionDiscounts) }

    private fun applySubscriptionDiscounts(subscriptionDdo: SubscriptionDdo): SubscriptionDdo {
        // Despite its name, this holds the numeric price to format. It uses the tax-inclusive
        // value unless that is exactly 0.0.
        val priceText = if (subscriptionDdo.price.taxInclusiveDisplayPrice == 0.0) subscriptionDdo.price.displayPrice
        else subscriptionDdo.price.taxInclusiveDisplayPrice
        val discountPrice = if (subscriptionDdo.price.taxInclusiveDisplayPriceAfterCoupon == 0.0)
            subscriptionDdo.price.displayPriceAfterCoupon
        else subscriptionDdo.price.taxInclusiveDisplayPriceAfterCoupon

        // This is set before the currency check, so it is already written if the throw below
        // happens.
        subscriptionDdo.discountPrice = discountPrice
        val formattedPrice = subscriptionDdo.price.currencyCode?.let { formatPrice(it, priceText) }
            ?: throw InternalError("Display currency for subscription ${subscriptionDdo.productId} is null")
        subscriptionDdo.hasVat = hasVat(subscriptionDdo.price)
        subscriptionDdo.priceText = formattedPrice
        // Without a coupon, the discount text is left as the parent mapper set it, while
        // discountPrice is still assigned.
        if (subscriptionDdo.price.coupon != null) {
            subscriptionDdo.discountPriceText = subscriptionDdo.price.currencyCode
                ?.let { formatPrice(it, discountPrice) }
        }

        return subscriptionDdo
    }

    private fun hasVat(priceDdo: PriceDdo?): Boolean = priceDdo != null && (
        priceDdo.taxInclusiveDisplayPrice != 0.0 && priceDdo.displayPrice != 0.0 &&
            priceDdo.taxInclusiveDisplayPrice != priceDdo.displayPrice ||
            priceDdo.taxInclusiveDisplayPriceAfterCoupon != 0.0 && priceDdo.displayPriceAfterCoupon != 0.0 &&
            priceDdo.taxInclusiveDisplayPriceAfterCoupon != priceDdo.displayPriceAfterCoupon
        )
}
