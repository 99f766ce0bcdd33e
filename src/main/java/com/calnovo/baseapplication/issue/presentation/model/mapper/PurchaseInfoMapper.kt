/*
 * Turns issue, subscription and price views into the purchase models used by the payment flow, and
 * turns a finished purchase back into an order result. Each of the three ProductPurchaseView
 * builders sets a PurchaseType and fills only the nested view for that type. mapToOrderResultView
 * later reads either the issue fields or the subscription's latest-issue fields, so those must be
 * filled in here first. Price info chooses plain or after-coupon prices, derives tax from their
 * difference and adds a localized VAT label.
 */
package com.calnovo.baseapplication.issue.presentation.model.mapper

import com.sew.news.R
import com.calnovo.baseapplication.gigya.util.formatPrice
import com.calnovo.baseapplication.issue.model.BundlePurchaseView
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.model.IssuePurchaseView
import com.calnovo.baseapplication.issue.model.OrderResultView
import com.calnovo.baseapplication.issue.model.PriceView
import com.calnovo.baseapplication.issue.model.ProductPurchaseView
import com.calnovo.baseapplication.issue.model.SubscriptionPurchaseView
import com.calnovo.baseapplication.issue.model.SubscriptionView
import com.calnovo.services.model.response.OrderResponseDto
import app.issue.details.ProductPriceInfo
import app.issue.details.PurchaseType
import app.paywall.config.resources.ResourceProvider
import javax.inject.Inject

class PurchaseInfoMapper @Inject constructor(
        private val resourcesRepository: ResourceProvider
) {

    /**
     * Returns null when the issue has no product view. Otherwise the product id comes from that
     * view, while the ids, names and price come from the issue itself.
     */
    fun mapFromIssuePurchaseInfo(
            issueDetailView: IssueDetailView
    ) = issueDetailView.productView?.let { productView ->
        ProductPurchaseView(
                productId = productView.id,
                type = PurchaseType.IssueType,
                issueId = issueDetailView.issueId,
                issueLegacyId = issueDetailView.issueLegacyId,
                publicationId = issueDetailView.publicationId,
                publicationName = issueDetailView.publicationName,
                price = issueDetailView.price,
                issuePurchaseView = IssuePurchaseView().also { issuePurchaseView ->
                    issuePurchaseView.coverImage = issueDetailView.coverImage
                    issuePurchaseView.issueName = issueDetailView.issueName
                }
        )
    }

    /**
     * Returns null when the subscription view or its product is missing. The issue and publication
     * ids still come from the issue detail view, but the price comes from the subscription.
     */
    fun mapFromSubscriptionPurchaseInfo(
            issueDetailView: IssueDetailView,
            subscriptionView: SubscriptionView?,
            campaignCode: String? = null
    ) = subscriptionView?.product?.let { product ->
        ProductPurchaseView(
                productId = product.id,
                type = PurchaseType.SubscriptionType,
                issueId = issueDetailView.issueId,
                issueLegacyId = issueDetailView.issueLegacyId,
                publicationId = issueDetailView.publicationId,
                publicationName = issueDetailView.publicationName,
                price = subscriptionView.price,
                subscriptionPurchaseView = SubscriptionPurchaseView(subscriptionView).also { subscriptionPurchaseView ->
                    val coupon = subscriptionView.price.coupon
                    // A type 3 coupon sets the number of issues through its first amount
                    subscriptionPurchaseView.numberOfIssues = if (coupon != null && coupon.type == 3)
                        // For example, a type 3 coupon whose first amount is 6 gives 6 issues even
                        // when the product's credits are 12. Any other coupon, or no coupon, keeps
                        // the credits.
                        coupon.amountOne.toInt()
                    else
                        product.credits
                    // For a subscription order, mapToOrderResultView shows these latest-issue
                    // fields as the issue, so they must be set here.
                    subscriptionPurchaseView.latestIssueId = issueDetailView.latestIssueId
                    subscriptionPurchaseView.latestIssueCover = issueDetailView.latestIssueCover
                    subscriptionPurchaseView.latestIssueName = issueDetailView.latestIssueName
                    subscriptionPurchaseView.frequency = issueDetailView.frequency
                    subscriptionPurchaseView.campaignCode = campaignCode
                }
        )
    }

    /**
     * Returns null when the price has no tax rate. The rate is a fraction scaled to a percentage:
     * 0.25 becomes 25.0 and takes the whole-number VAT string, while 0.125 becomes 12.5 and takes
     * the string with decimals.
     */
    private fun getTaxRate(price: PriceView): String? =
            price.taxRate?.let {rate ->
                val percentTaxRate: Double = (rate * 100).toDouble()
                val vatPriceFormat: Int = if (percentTaxRate % 1.0 == 0.0) {
                    R.string.purchase_payment_summary_vat_with_tax
                } else {
                    R.string.purchase_payment_summary_vat_with_tax_decimals
                }
                resourcesRepository.getFormattedString(vatPriceFormat, percentTaxRate)
            }

    /**
     * Unlike the other builders, this one sets no issue or publication fields, and it takes the
     * product id straight from the price.
     */
    fun mapFromBundlePurchaseInfo(
            price: PriceView,
            freeTrial: Boolean,
    ) = ProductPurchaseView(
            productId = price.productId,
            type = PurchaseType.BundleType,
            price = price,
            bundlePurchaseView = BundlePurchaseView().also { bundlePurchase ->
                bundlePurchase.coupon = price.coupon
                bundlePurchase.isFreeTrial = freeTrial
            }
    )

    /**
     * Either flag switches to the after-coupon prices. The VAT label is built from the same price
     * either way.
     */
    fun mapFromPurchasePriceInfo(price: PriceView, withCoupon: Boolean = false, couponApplied: Boolean = false): ProductPriceInfo {
        val taxRate = getTaxRate(price)
        val prices = if (withCoupon || couponApplied) {
            price.displayPriceAfterCoupon to price.taxInclusiveDisplayPriceAfterCoupon
        } else {
            price.displayPrice to price.taxInclusiveDisplayPrice
        }
        val base = prices.first.toDouble()
        val taxInclusive = prices.second.toDouble()
        // Tax is derived rather than read from the price: a base of 10.00 and a tax-inclusive
        // 12.00 give 2.00.
        val tax = taxInclusive - base
        // A missing currency code becomes an empty string, so formatPrice always receives a
        // non-null code.
        val currency = price.currencyCode ?: ""
        return ProductPriceInfo(
            initialPrice = formatPrice(currency, base),
            tax = formatPrice(currency, tax),
            totalPrice = formatPrice(currency, taxInclusive),
            taxRate = taxRate
        )
    }

    /**
     * Accepts a null purchase view, because let runs on the nullable value itself and every field
     * then falls back to 0, 0.0 or an empty string. The issue count comes from the caller, not
     * from the purchase view.
     */
    fun mapToOrderResultView(order: OrderResponseDto?, issueCount: Int, purchaseView: ProductPurchaseView?, isIssuePurchase: Boolean): OrderResultView {
        return purchaseView.let {
            // An issue purchase reports the bought issue. Any other purchase reports the
            // subscription's latest issue, which mapFromSubscriptionPurchaseInfo set.
            val issueId = if (isIssuePurchase) it?.issueId ?: 0 else it?.subscriptionPurchaseView?.latestIssueId ?: 0
            val coverImage = if (isIssuePurchase) it?.issuePurchaseView?.coverImage ?: "" else it?.subscriptionPurchaseView?.latestIssueCover ?: ""
            val issueName = if (isIssuePurchase) it?.issuePurchaseView?.issueName ?: "" else it?.subscriptionPurchaseView?.latestIssueName ?: ""

            // The order amount is taken from the after-coupon display price in every case, or is
            // 0.0 when there is no price.
            OrderResultView(
                    isSinglePurchase = isIssuePurchase,
                    publicationId = it?.publicationId ?: 0,
                    issueId = issueId,
                    issueLegacyId = it?.issueLegacyId ?: 0,
                    publicationName = it?.publicationName ?: "",
                    issueName = issueName,
                    coverImage = coverImage,
                    numberOfIssues = issueCount,
                    orderAmount = it?.price?.displayPriceAfterCoupon ?: 0.0,
                    currencyCode = it?.price?.currencyCode ?: ""
            )
        }
    }
}
