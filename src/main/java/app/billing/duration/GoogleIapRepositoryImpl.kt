/*
 * Wraps GiapManager to look up Google Play product details and purchases and turn them into
 * app-level values. Each lookup sends a single SKU through requestGooglePlayPrice, which fails on
 * a non-OK response code or an empty result; the first SkuDetails is then mapped to SkuInfo,
 * GooglePrice or returned raw. getProduct always uses the subscription type, getPrice2 always uses
 * the in-app type, and getSkuDetails2 picks the type from the PurchaseMode. Period strings such as
 * "P1M" are turned into localized plural text and approximate day counts. Acknowledge and consume
 * calls go straight to GiapManager.
 */
package app.billing.duration

import android.content.Context
import app.paywall.config.ConfigurationRepository
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.BillingResult
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import payments.presentation.GiapManager
import payments.repository.google.GoogleIapRepository
import payments.repository.google.GooglePrice
import app.core.billing.TimeUnitIds
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

class GoogleIapRepositoryImpl(
    private val context: Context,
    private val giapManager: GiapManager,
    private val configurationRepository: ConfigurationRepository
) : GoogleIapRepository {

    /**
     * Queries as a subscription, so the period and intro fields of SkuInfo can be filled; errors
     * from requestGooglePlayPrice (InternalError for a bad response code, EmptySku for no details)
     * reach the caller unchanged.
     */
    override suspend fun getProduct(sku: String): SkuInfo {
        return requestGooglePlayPrice(sku, BillingClient.SkuType.SUBS)?.firstOrNull()?.let { toSkuInfo(it) }
            ?: throw CalnovoErrorType.InternalError("Google IAP error: no sku details found")
    }

    /**
     * SINGLE_ISSUE selects the in-app type and every other mode selects the subscription type,
     * through getProductType.
     */
    override suspend fun getSkuDetails2(sku: String, mode: PurchaseMode): SkuDetails {
        return requestSkuDetails(sku, getProductType(mode))
    }

    override suspend fun acknowledgePurchase(sku: String): BillingResult {
        return giapManager.acknowledgePurchase(sku)
    }

    override suspend fun consumePurchase(sku: String): BillingResult {
        return giapManager.consumeProduct(sku)
    }

    /**
     * Always queries the in-app type, unlike getProduct, so a subscription SKU is looked up under
     * the wrong type here.
     */
    override suspend fun getPrice2(sku: String): GooglePrice {
        val skuDetails = requestGooglePlayPrice(sku, BillingClient.SkuType.INAPP)?.firstOrNull()
        if (skuDetails != null) {
            return skuDetails.toSkuPrice()
        } else {
            throw CalnovoErrorType.InternalError("Google IAP error: no sku details found")
        }
    }

    /**
     * A null purchasesList throws instead of returning an empty list; purchaseTime is epoch
     * milliseconds, formatted in the device's default locale and time zone.
     */
    override suspend fun getPurchases(sku: String): List<GooglePurchase> {
        // An empty list is returned as is. Only the first SKU
        // of each purchase is kept.
        return giapManager.queryPurchases(sku).purchasesList?.map {
            GooglePurchase(
                productId = it.skus.first(),
                purchaseToken = it.purchaseToken,
                transactedDate = formatDate(Date(it.purchaseTime), "yyyy-MM-dd HH:mm:ss"),
                packageName = configurationRepository.getPackageName()
            )
        } ?: throw CalnovoErrorType.InternalError("Google purchase history result list is empty")
    }

    private fun getProductType(purchaseMode: PurchaseMode): String =
        when (purchaseMode) {
            PurchaseMode.SINGLE_ISSUE -> BillingClient.SkuType.INAPP
            else -> BillingClient.SkuType.SUBS
        }

    /**
     * The list always holds exactly the one requested SKU, so callers only ever read its first
     * entry.
     */
    private suspend fun requestGooglePlayPrice(sku: String, productType: String): List<SkuDetails>? {
        val skuList = mutableListOf<String>()
        skuList.add(sku)

        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skuList)
            .setType(productType)
            .build()

        val skuDetailsResult = giapManager.querySkuDetails(params)

        // The response code is checked first, so a failed query reports its code rather than
        // EmptySku.
        if (skuDetailsResult.billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            val tag = IapLogTag.getTag()
            val message = "Unexpected error getting sku: $sku" +
                    " with BillingResponse: ${skuDetailsResult.billingResult.responseCode}"
            throw CalnovoErrorType.InternalError(
                "GIAP error response code : ${skuDetailsResult.billingResult.responseCode}"
            )
        }

        // Null and empty lists both raise EmptySku, a different error type from the bad-response
        // case.
        if (skuDetailsResult.skuDetailsList.isNullOrEmpty()) {
            throw CalnovoErrorType.EmptySku("GIAP error: Empty sku price")
        }

        return skuDetailsResult.skuDetailsList
    }

    /**
     * A new SimpleDateFormat is built on each call, so no formatter instance is shared between
     * calls.
     */
    private fun formatDate(date: Date, format: String): String {
        val sdf = SimpleDateFormat(format, Locale.getDefault())
        return sdf.format(date)
    }

    private suspend fun requestSkuDetails(sku: String, productType: String): SkuDetails {
        return requestGooglePlayPrice(sku, productType)?.firstOrNull()
            ?: throw CalnovoErrorType.InternalError("Google IAP error: no sku details found")
    }

    /**
     * Micros are scaled by 0.000001, so 9990000 becomes 9.99. Intro period text and days are
     * scaled by the cycle count, so "P1W" with 2 cycles gives "2 " plus the week text and 14 days.
     */
    private fun toSkuInfo(skuDetails: SkuDetails): SkuInfo {
        val formattedFreeTrialPeriod = formatFreeTrialPeriod(skuDetails.freeTrialPeriod)

        val subscriptionPeriodAndDuration = getSubscriptionDescriptionAndAmount(skuDetails.subscriptionPeriod)
        val subscriptionDescription = subscriptionPeriodAndDuration.first
        val subscriptionAmount = subscriptionPeriodAndDuration.second

        // The intro-price may be paid N periods if intro-cycles is specified
        val introPrice =
            if (skuDetails.introductoryPriceAmountMicros > 0) skuDetails.introductoryPriceAmountMicros * 0.000001 else null
        val introPricePerCycleAndDuration =
            getSubscriptionDescriptionAndAmount(skuDetails.introductoryPricePeriod, skuDetails.introductoryPriceCycles)
        val introPricePerCycleDescription = introPricePerCycleAndDuration.first
        val introPricePerCycleAmount = introPricePerCycleAndDuration.second

        return SkuInfo(
            sku = skuDetails.sku,
            title = skuDetails.title,
            price = skuDetails.priceAmountMicros * 0.000001,
            introductoryPrice = introPrice,
            introductoryOfferPeriod = introPricePerCycleDescription,
            introductoryOfferDuration = introPricePerCycleAmount,
            isRecurrentPaymentOffer = skuDetails.introductoryPriceCycles > 1,
            currencyCode = skuDetails.priceCurrencyCode,
            freeTrialPeriod = formattedFreeTrialPeriod,
            subscriptionPeriod = subscriptionDescription,
            subscriptionDuration = subscriptionAmount,
        )
    }

    /**
     * Splitting just after each non-digit turns "P1W3D" into "1W" and "3D": the leading digits are
     * the amount and the last character is the unit. The result is "1 <week> 3 <day> " with a
     * trailing space; an empty input gives "", and an unknown unit adds only a space.
     */
    private fun formatFreeTrialPeriod(freeTrialPeriod: String): String {
        var currentCharAmount = ""
        var formattedFreeTrialPeriod = ""
        freeTrialPeriod.removePrefix("P").split("(?<=[^0-9])".toRegex()).filter { it != "" }
            .forEach {
                val currentAmount = it.substring(0, it.length - 1).toInt()
                val currentSymbol = it.substring(it.length - 1)

                // getQuantityString picks the plural form that matches currentAmount.
                currentCharAmount += when (currentSymbol) {
                    "Y" -> "$currentAmount ${context.resources.getQuantityString(
                        TimeUnitIds.years,
                        currentAmount
                    )}"
                    "M" -> "$currentAmount ${context.resources.getQuantityString(
                        TimeUnitIds.months,
                        currentAmount
                    )}"
                    "W" -> "$currentAmount ${context.resources.getQuantityString(
                        TimeUnitIds.weeks,
                        currentAmount
                    )}"
                    "D" -> "$currentAmount ${context.resources.getQuantityString(
                        TimeUnitIds.days,
                        currentAmount
                    )}"
                    else -> ""
                } + " "

                formattedFreeTrialPeriod += currentCharAmount
                currentCharAmount = ""
            }

        return formattedFreeTrialPeriod
    }

    /**
     * Only the first unit present, checked as year, then week, then month, is used, and the amount
     * is multiplied by cycles. Day counts are approximate: 365, 7 or 30 per unit. "P3M" gives "3 "
     * plus the month text and 90. Day-based periods such as "P7D" and empty strings match no unit
     * group and return (null, null).
     */
    private fun getSubscriptionDescriptionAndAmount(subscriptionPeriod: String, cycles: Int = 1): Pair<String?, Int?> {
        // Will look for "P" (Period) to describe years (Y), weeks (W) or months (M)
        val matcher = Pattern.compile(SUBSCRIPTION_PERIOD_REGEX_FORMAT).matcher(subscriptionPeriod)
        while (matcher.find()) {
            if (matcher.group(1) != null) {
                val durationAmount = (matcher.group(2)?.toInt() ?: 0) * cycles
                return Pair(
                    formatQuantityPrefix(durationAmount) + DurationUnit.Year.formatDuration(context.resources, durationAmount),
                    durationAmount * 365
                )
            }
            if (matcher.group(3) != null) {
                val durationAmount = (matcher.group(4)?.toInt() ?: 0) * cycles
                return Pair(
                    formatQuantityPrefix(durationAmount) + DurationUnit.Week.formatDuration(context.resources, durationAmount),
                    durationAmount * 7
                )
            }
            if (matcher.group(5) != null) {
                val durationAmount = (matcher.group(6)?.toInt() ?: 0) * cycles
                return Pair(
                    formatQuantityPrefix(durationAmount) + DurationUnit.Month.formatDuration(context.resources, durationAmount),
                    durationAmount * 30
                )
            }
        }
        return Pair(null, null)
    }

    /**
     * Only amounts above 1 get a numeric prefix, so "P1M" reads as just the month text.
     */
    private fun formatQuantityPrefix(quantity: Int) = when {
        quantity > 1 -> "$quantity "
        else -> ""
    }

    /**
     * priceText is the store's formatted string; the numeric price is micros divided through
     * Float, so 4990000 gives 4.99.
     */
    private fun SkuDetails.toSkuPrice() =
        GooglePrice(
            priceText = price,
            price = (priceAmountMicros.toFloat() / 1000000).toDouble(),
            currencyCode = priceCurrencyCode
        )

    private companion object {
        // Anchored at the start: groups 1/2 are years, 3/4 weeks and 5/6 months, each optional and
        // only in that order.
        const val SUBSCRIPTION_PERIOD_REGEX_FORMAT =
            "^P((\\d)*Y)?((\\d)*W)?((\\d)*M)?"
    }
}
