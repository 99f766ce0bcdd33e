/*
 * Turns subscription DTOs into SubscriptionDdo objects and fills in each one's trial, period,
 * introductory and price data from the Google IAP repository. The base mapper builds each object
 * first. Each object is then changed in place, keyed by its price sku. If getProduct throws
 * EmptySku, the code falls back to getPrice2 for price data alone. The formatPrice extension
 * builds the display text from a currency code and an amount.
 */
package app.product.mapper

import android.util.Log
import app.issue.details.SubscriptionDdo
import payments.repository.google.GoogleIapRepository
import f.k.d.c.ui.TextUtils
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.response.SubscriptionDto
import java.text.NumberFormat
import java.util.Currency

/**
 * Log tag shared by the mapper and the top-level formatPrice extension.
 */
private val TAG = GoogleSubscriptionMapper::class.simpleName

/**
 * Subscription mapper for google play upstream services.
 */
class GoogleSubscriptionMapper(priceMapper: PriceMapper, private val googleIapRepository: GoogleIapRepository) :
    SubscriptionMapperImpl(priceMapper) {

    /**
     * maps a list of SubscriptionDto to a list of SubscriptionDdo, completing
     * each one that contains a sku with the sku data from google.
     *
     * @param subscriptionsDto list of subscription to be mapped.
     * @return list of SubscriptionDdo.
     */
    override suspend fun mapToSubscriptionDdos(subscriptionsDto: List<SubscriptionDto>): List<SubscriptionDdo> {
        // Two passes: the inherited mapToSubscriptionDdo builds every object, then the second map
        // changes each one and returns that same object.
        return subscriptionsDto.map { mapToSubscriptionDdo(it) }
            .map { subscriptionDdo ->

                if (subscriptionDdo.price.sku == null) {
                    Log.e(TAG, "subscription price doesn't contain a valid sku")
                    // Leaves only this lambda, not the function, so a subscription without a sku
                    // is kept in the result unchanged.
                    return@map subscriptionDdo
                }

                // EmptySku leads to the fallback below and InternalError is only logged; any other
                // exception leaves the whole mapping.
                try {

                    val skuWithType = googleIapRepository.getProduct(subscriptionDdo.price.sku!!)
                    // A free trial counts as allowed just when the trial period string is
                    // non-empty.
                    subscriptionDdo.isAllowFreeTrial = skuWithType.freeTrialPeriod.isNotEmpty()
                    subscriptionDdo.freeTrialPeriod = skuWithType.freeTrialPeriod
                    subscriptionDdo.subscriptionPeriod = skuWithType.subscriptionPeriod
                    subscriptionDdo.subscriptionDuration = skuWithType.subscriptionDuration
                    subscriptionDdo.introductoryPrice = skuWithType.introductoryPrice
                    subscriptionDdo.introductoryOfferPeriod = skuWithType.introductoryOfferPeriod
                    subscriptionDdo.introductoryOfferDuration = skuWithType.introductoryOfferDuration
                    subscriptionDdo.isRecurrentPaymentOffer = skuWithType.isRecurrentPaymentOffer
                    subscriptionDdo.price.currencyCode = skuWithType.currencyCode
                    subscriptionDdo.price.regularPrice = skuWithType.price
                    // The text is built from the regular price even when an introductory price
                    // exists.
                    subscriptionDdo.priceText = skuWithType.currencyCode.formatPrice(skuWithType.price)
                    // The introductory price wins when present, e.g. introductory 0.99 and price
                    // 4.99 give a display price of 0.99.
                    subscriptionDdo.price.displayPrice = skuWithType.introductoryPrice ?: skuWithType.price

                } catch (ex: CalnovoErrorType.EmptySku) {

                    // Fallback: with no product data, the single price from getPrice2 fills every
                    // display, after-coupon and tax-inclusive price field.
                    val productDetails = googleIapRepository.getPrice2(subscriptionDdo.price.sku!!)
                    subscriptionDdo.price.currencyCode = productDetails.currencyCode
                    subscriptionDdo.price.displayPrice = productDetails.price
                    subscriptionDdo.price.displayPriceAfterCoupon = productDetails.price
                    subscriptionDdo.price.taxInclusiveDisplayPriceAfterCoupon = productDetails.price
                    subscriptionDdo.price.taxInclusiveDisplayPrice = productDetails.price
                    subscriptionDdo.priceText = productDetails.currencyCode.formatPrice(productDetails.price)
                    subscriptionDdo.price.priceText = subscriptionDdo.priceText
                    subscriptionDdo.price.regularPrice = productDetails.price

                } catch (ex: CalnovoErrorType.InternalError) {
                    // The object keeps whatever fields were set before the exception was thrown.
                    Log.e(TAG, "subscription price doesn't contain a valid sku")
                }

                subscriptionDdo
            }
    }
}

/**
 * Formats a given price according to the given currency.
 *
 * @receiver the currency code to be used.
 * @param price        the price to be formatted.
 * @return the formatted price.
 */
fun String.formatPrice(price: Double): String {
    // Starts from the default locale's currency format, so that locale's currency is used when the
    // receiver is empty or not a valid code.
    val formatter = NumberFormat.getCurrencyInstance()
    if (!TextUtils.isEmpty(this)) {
        try {

            // Currency.getInstance throws for unknown codes; the catch below then keeps the
            // locale's currency.
            val currency = Currency.getInstance(this)
            if (currency != null) {
                formatter.currency = currency
                // Decimal places follow the currency, e.g. "JPY" has 0 default fraction digits, so
                // 1200.0 is shown with no decimals.
                formatter.maximumFractionDigits = currency.defaultFractionDigits
            }

        } catch (e: Exception) {
            Log.e(TAG, "Error getting the Currency object", e)
        }

    }
    return formatter.format(price)
}
