/*
 * Subscription details mapped from SkuDetails: prices in currency units, localized period text and
 * approximate day counts; null when a period is absent.
 */
package app.billing.duration

data class SkuInfo(
    val sku: String,
    val title: String,
    val price: Double,
    val introductoryPrice: Double?,
    val introductoryOfferPeriod: String?,
    val introductoryOfferDuration: Int?,
    val isRecurrentPaymentOffer: Boolean,
    val currencyCode: String,
    val freeTrialPeriod: String,
    val subscriptionPeriod: String?,
    val subscriptionDuration: Int?
)
