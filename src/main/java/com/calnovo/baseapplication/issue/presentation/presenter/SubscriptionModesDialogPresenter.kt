/*
 * Drives a dialog that lists a publication's subscription options. It takes or fetches an issue
 * detail and asks the validation interactor for the user's state. Subscribers are sent to the
 * latest issue, and everyone else sees the sorted option list with disclaimer and legal links. A
 * click makes that option the only selected one, logs it, and sends a logged-in user down one of
 * two payment paths chosen by configuration; other users go to sign-in. Free options are ordered
 * directly and end on the thank-you page, while paid ones go to a purchase summary or the billing
 * flow from PurchasePresenter.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.util.SparseArray
import com.sew.news.R
import app.coroutine.CoroutineDispatchers
import app.core.common.presentation.tasks.runTask
import app.common.core.util.text.isNullOrEmptyValue
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import payments.interactors.PurchaseInteractor
import app.issue.details.SubscriptionKind
import payments.repository.google.GoogleIapRepository
import payments.presentation.GiapManager
import payments.presentation.PurchasePresenter
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.gigya.util.isMobileDataNotAllowedError
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.domain.mapper.toCouponDdo
import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository
import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.issue.IssueNavigator
import com.calnovo.baseapplication.magazine.contract.MagazineSubscriptionPresenter
import com.calnovo.baseapplication.magazine.contract.SubscriptionListView
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.model.OrderResultView
import com.calnovo.baseapplication.issue.model.SubscriptionView
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.core.data.model.BundleBuilder
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.OrderResponseDto
import java.util.Date

class SubscriptionModesDialogPresenter(
    internal val view: SubscriptionListView,
    private val userManagerRepository: UserPreferences,
    private val configurationRepository: ConfigurationRepository,
    internal val purchaseInteractor: PurchaseInteractor,
    private val newsstandInteractor: IssueDetailsRepository,
    private val magazineProfileInteractor: IssueNavigator,
    private val issueMapper: EntitlementMapper,
    private val navigator: AppNavigator,
    private val productPurchaseViewMapper: PurchaseInfoMapper,
    private val calnovoAnalyticsRepository: EventTracker,
    private val validatorInteractor: ValidationInteractor,
    private val giapPresenter: GiapManager,
    private val googleIapRepository: GoogleIapRepository,
    internal val coroutineDispatchers: CoroutineDispatchers
): PurchasePresenter(view, giapPresenter, purchaseInteractor, googleIapRepository), MagazineSubscriptionPresenter {

    /**
     * Set by getIssueDetail, either from the passed view or after a background fetch. Clicks,
     * resume and completion handlers all read it, so calling them before it is set throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var issueDetail: IssueDetailView

    /**
     * Overrides the inherited purchase-update callback by delegating to a separate handler object
     * built around this presenter.
     */
    override val onGooglePurchaseUpdated: (GooglePurchase, Date) -> Unit = GooglePurchaseUpdateHandler(this)

    /**
     * Makes the clicked product the single selected and default entry and clears both flags on all
     * others. With duplicate productIds, every match stays selected. Because defaultProduct drives
     * the list sort, the chosen option sorts first the next time the list is shown.
     */
    private fun cleanUpUnselectedSubscriptions(productId: Int) {
        issueDetail.subscriptionViews.forEach {
            it.isSelected = it.productId == productId
            it.defaultProduct = it.isSelected
        }
    }

    /**
     * The product type comes from the default subscription view and falls back to UNKNOWN when
     * there is none. On success the dialog is updated first and only then is the optional callback
     * run, so resumeMagazineSubscription decides after the list is refreshed.
     */
    private fun getStatus(issueDetailView: IssueDetailView, onSuccess: ((ValidationState) -> Unit)? = null) {
        runTask({
            val type = issueDetailView.defaultSubscriptionView?.product?.type ?: SubscriptionKind.UNKNOWN
            validatorInteractor.getSubscriptionState(type, issueDetailView.publicationId,
                    issueDetailView.issueId)
        }, onSuccess = {
            onGetIssueDetailsCompleted(it)
            onSuccess?.invoke(it)
        }, onError = {
            handleError(it, issueDetailView.publicationId, issueDetailView.issueId)
        }, dispatchers = coroutineDispatchers)
    }

    private fun handleBraintreePurchase(subscriptionView: SubscriptionView, paymentNonce: String?) {
        // Only an exact 0.0 display price counts as free and skips payment. Any other price, such
        // as 0.99, goes to the summary screen with the nonce.
        if (subscriptionView.price.displayPrice == 0.toDouble()) {
            makeSubscriptionToFreePublication(subscriptionView)
        } else {
            val productPurchase = productPurchaseViewMapper.mapFromSubscriptionPurchaseInfo(
                    issueDetail,
                    subscriptionView,
                    paymentNonce
            )
            // The assertion throws if the mapper returns null for this subscription.
            navigator.navigateToPurchaseSummary(BundleBuilder("EXTRA_PRODUCT_PURCHASE" to productPurchase!!))
        }
    }

    /**
     * Mobile-data errors show a message only when both ids are known. Calls without ids, like the
     * fetch in getIssueDetail, show nothing for that case.
     */
    private fun handleError(e: Throwable, publicationId: Int? = null, issueId: Int? = null) {
        when {
            e.isMobileDataNotAllowedError() -> {
                if (publicationId != null && issueId != null) {
                    view.showForbiddenDownloadError(publicationId, issueId)
                }
            }
            e.isNetworkError() -> view.onNetworkError()
            else -> view.onUnexpectedError()
        }
    }

    /**
     * On failure the original cause is replaced by a plain Throwable with no ids, so the
     * mobile-data message can never appear from this path.
     */
    private fun handleGooglePurchase(subscriptionView: SubscriptionView) {
        runTask({
            // The price must carry a SKU; the assertion throws when it is null.
            val sku = subscriptionView.price.sku!!
            getSkuDetails(sku, PurchaseMode.SUBSCRIPTION)
        }, onSuccess = {
            launchGoogleBillingFlow(it)
        }, onError = {
            handleError(Throwable("Error while retrieving google billing flow params"))
        }, dispatchers = coroutineDispatchers)
    }

    private fun makeSubscriptionToFreePublication(subscriptionView: SubscriptionView) {
        runTask({
            // Orders the free product with its coupon, if any, and then builds the result with
            // index 0 rather than the default 1.
            val orderResponseDto = purchaseInteractor.makePurchase(subscriptionView.product.id,
                    subscriptionView.price.id, subscriptionView.price.coupon?.toCouponDdo())
            mapOrderResultViewSubscription(issueDetail, orderResponseDto, 0)
        }, onSuccess = {
            verifyOrderResponse(it, null, PromotionType.FreeTrialOffer)
        }, onError = {
            when {
                // Only network failures get the network message. Every other failure, including
                // mobile-data ones, shows the generic subscription error.
                it.isNetworkError() -> view.onNetworkError()
                else -> view.showMagazineSubscriptionError()
            }
        }, dispatchers = coroutineDispatchers)
    }

    /**
     * Builds the result handed to the thank-you page. A missing issue name, cover or currency code
     * becomes an empty string, and the first flag is always false here.
     */
    internal fun mapOrderResultViewSubscription(
            issueDetailView: IssueDetailView,
            orderResponseDto: OrderResponseDto,
            index: Int = 1
    ): OrderResultView =
            OrderResultView(
                    false,
                    issueDetailView.publicationId,
                    issueDetailView.issueId,
                    issueDetailView.issueLegacyId,
                    issueDetailView.publicationName,
                    issueDetailView.latestIssueName ?: "",
                    issueDetailView.latestIssueCover ?: "",
                    index,
                    orderResponseDto.total,
                    orderResponseDto.currency?.code ?: ""
            )

    private fun onGetIssueDetailsCompleted(state: ValidationState) {
        // Subscribers skip the list entirely and go straight to the latest issue.
        if (state is ValidationState.SubscribedState) {
            view.openReadLatestIssueDialog(issueDetail)
        } else {
            // Any option with a non-empty free trial period switches the disclaimer to the
            // free-trial wording.
            showDisclaimerText(issueDetail.subscriptionViews.any { !it.freeTrialPeriod.isNullOrEmptyValue() })
            // Each legal option is offered only when its configured URL is non-empty.
            val hasSupportEmail = configurationRepository.getCustomPrivacyPolicyUrl().isNotEmpty()
            val hasClientId = configurationRepository.getTermsAndConditionsUrl().isNotEmpty()
            view.showTermsAndPrivacyOptions(
                    hasClientId,
                    hasSupportEmail
            )
            // Sorts defaults first, then by ascending price. For example, a default at 9.99 comes
            // before non-defaults at 1.99 and 4.99, which follow in that order.
            view.showSubscriptionList(
                    issueDetail.subscriptionViews.sortedWith(
                            compareByDescending<SubscriptionView> { it.defaultProduct }.thenBy { it.price.displayPrice }
                    ),
                    state
            )
        }
    }

    private fun showDisclaimerText(showFreeTrial: Boolean) {
        // Free-trial wording takes priority over the plain auto-renewal text. Without a trial and
        // outside the Google flow, the info block is hidden.
        when {
            showFreeTrial -> {
                view.setInfoText(R.string.multisubscription_autorenewal_disclaimer_freetrial_param,
                        R.string.autorenewal_disclaimer)
            }
            isGooglePurchase() -> {
                view.setInfoText(R.string.multisubscription_autorenewal_disclaimer_param,
                        R.string.autorenewal_disclaimer)
            }
            else -> view.hideSubscriptionInfo()
        }
    }

    private fun trackOnClickSubscription(subscriptionView: SubscriptionView) {
        // Keys are string resource ids, so an int-keyed SparseArray holds them without boxing.
        val params = SparseArray<String>()
        params.put(R.string.an_param_subscription_name, subscriptionView.product.name)
        val promoType = when(subscriptionView.promotionType()) {
            PromotionType.FreeTrialOffer -> {
                calnovoAnalyticsRepository.getEventName(R.string.an_value_promotion_free_trial)
            }
            PromotionType.SinglePaymentIntroductoryOffer -> {
                calnovoAnalyticsRepository.getEventName(R.string.an_value_promotion_single_payment)
            }
            PromotionType.RecurrentPaymentIntroductoryOffer -> {
                calnovoAnalyticsRepository.getEventName(R.string.an_value_promotion_recurrent_payment)
            }
            else -> null
        }
        // The promotion parameter is added only for the three recognised offer kinds. Any other
        // kind logs the click with just the subscription name.
        promoType?.apply {
            params.put(R.string.an_param_promotion_type, this)
        }
        calnovoAnalyticsRepository.trackClick(R.string.an_click_confirm_sub_selection, params)
    }

    internal fun verifyOrderResponse(orderResultView: OrderResultView, appliedCampaignCode: String?,
                                    promoType: PromotionType?) {
        // The thank-you page is shown whether or not the check succeeds
        runTask({
            // The returned value is not used; it only delays navigation until the call finishes.
            purchaseInteractor.isPurchaseAllowed(orderResultView.issueId, orderResultView.publicationId)
        }, onSuccess = {
            view.onPurchaseCompleted()
            navigator.navigateToThankYouPage(BundleBuilder(
                    "EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                    "EXTRA_APPLIED_CAMPAIGN_CODE" to appliedCampaignCode,
                    "EXTRA_ORDER_PROMO_TYPE" to promoType
            ))
        }, onError = {
            view.onPurchaseCompleted()
            navigator.navigateToThankYouPage(BundleBuilder(
                    "EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                    "EXTRA_APPLIED_CAMPAIGN_CODE" to appliedCampaignCode,
                    "EXTRA_ORDER_PROMO_TYPE" to promoType
            ))
        }, dispatchers = coroutineDispatchers)
    }

    override fun getIssueDetail(
            magazineDetailView: IssueDetailView?,
            status: ValidationState?,
            publicationId: Int,
            campaignCode: String?
    ) {
        // Without a supplied view, the issue and publication are fetched by publication id and
        // campaign code, mapped, and then validated. The fetch passes no issue id.
        if (magazineDetailView == null) {
            runTask({
                val (fullIssueEntitlementResponseDto, fullPublicationEntitlementResponseDto) = newsstandInteractor.getIssueAndPublicationDetails(publicationId, null, campaignCode)
                issueDetail = issueMapper.mapToIssueDetailView(fullIssueEntitlementResponseDto, fullPublicationEntitlementResponseDto)
                // getStatus starts its own task from inside this one, so validation failures go to
                // its handler with ids rather than to the handler below.
                getStatus(issueDetail)
            }, onError = {
                handleError(it)
            }, dispatchers = coroutineDispatchers)
        } else {
            issueDetail = magazineDetailView
            // A known status skips the validation call and renders the dialog right away.
            if (status == null) {
                getStatus(magazineDetailView)
            } else {
                onGetIssueDetailsCompleted(status)
            }
        }
    }

    override fun initializePresenter() {
        // Billing setup happens only for the Google flow, which later clicks may launch through
        // handleGooglePurchase.
        if (isGooglePurchase()) {
            initializeGiapManager()
        }
    }

    override fun isGooglePurchase(): Boolean = magazineProfileInteractor.shouldHandleGooglePurchase()

    override fun onClickMagazineMultiSubscriptionDialogOption(productId: Int, productName: String?, paymentNonce: String?) {
        // first throws NoSuchElementException if no option has this productId.
        issueDetail.subscriptionViews.first { it.productId == productId }.apply {
            cleanUpUnselectedSubscriptions(productId)
            trackOnClickSubscription(this)
            // Configuration values other than the two handled do nothing after the click is
            // tracked. Users who are not logged in are sent to sign-in with request code 1006
            // instead.
            if (userManagerRepository.isUserLogged()) {
                // 1: Braintree checkout, 3: Google Play billing
                when (configurationRepository.getPageLimit()) {
                    1 -> handleBraintreePurchase(this, paymentNonce)
                    3 -> handleGooglePurchase(this)
                }
            } else navigator.navigateToSignInForResult(view.getSignInTitle(), view.getSourceScreen(), 1006)
        }
    }

    override fun onClickPrivacyPolicy() {
        navigator.navigateToPrivacyPolicy(R.string.legal_notices_item, configurationRepository.getPrivacyPolicyUrl())
    }

    override fun onClickTermsConditions() {
        navigator.navigateToTermsOfService(R.string.legal_notices_item, configurationRepository.getTermsOfServiceUrl())
    }

    /**
     * Any code other than the three listed falls back to the general in-app error.
     */
    override fun processBillingErrorResponse(errorCode: Int) {
        // Google Play billing response codes
        when (errorCode) {
            3 -> view.showBillingUnavailableError()
            4 -> view.showItemUnavailableError()
            7 -> view.showItemAlreadyOwnedError()
            else -> view.showGoogleInAppError()
        }
    }

    /**
     * Does nothing when no option is selected. Otherwise it re-validates and repeats the click
     * without a nonce, unless the user is now subscribed, in which case getStatus has already
     * opened the latest issue.
     */
    override fun resumeMagazineSubscription() {
        issueDetail.subscriptionViews.firstOrNull { it.isSelected }?.let { selectedView ->
            view.showLoading()
            getStatus(issueDetail) { state ->
                if (state !is ValidationState.SubscribedState) {
                    onClickMagazineMultiSubscriptionDialogOption(selectedView.productId, selectedView.product.name, null)
                }
            }
        }
    }
}
