/*
 * Drives a subscription start-reading screen: it loads issue and publication details, renders
 * perks and an auto-renewal disclaimer, and starts a purchase when the user clicks. setIssueData
 * must run before load, because getAycrView reads the stored ids. Two paths exist: Google billing,
 * which resolves SKU details and launches the billing flow, and navigation to a purchase summary
 * screen. After a Google purchase, sendZenithOrder submits the order and verifyOrderResponse
 * routes to the result handler or the thank-you page. issueDetailView and subscriptionState are
 * shared lateinit state, filled by getAycrView or setIssueAndSubscription and read by onClick and
 * the order methods.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.sew.news.R
import app.coroutine.CoroutineDispatchers
import app.issue.details.SubscriptionKind
import app.paywall.config.resources.ResourceProvider
import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper
import com.calnovo.baseapplication.domain.AycrSubscriptionInteractor
import com.calnovo.baseapplication.domain.mapper.toIssueDetailDdo
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor
import com.calnovo.baseapplication.gigya.util.isMobileDataNotAllowedError
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.model.OrderResultView
import com.calnovo.baseapplication.issue.model.SubscriptionInfo
import com.calnovo.baseapplication.issue.validation.subscription.PurchaseAction
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper
import com.calnovo.baseapplication.magazine.contract.PerksError
import com.calnovo.baseapplication.magazine.contract.PerksState
import com.calnovo.baseapplication.magazine.contract.PerksView
import com.calnovo.baseapplication.magazine.contract.ScreenStateView
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.core.data.model.BundleBuilder
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.OrderResponseDto
import app.core.common.presentation.tasks.runTask
import payments.interactors.PurchaseInteractor
import payments.presentation.GiapManager
import payments.presentation.PurchasePresenter
import payments.repository.google.GoogleIapRepository
import java.util.Date

class AycrStartReadingPresenter internal constructor(
    internal val view: ScreenStateView,
    private val aycrStartReadingInteractor: AycrSubscriptionInteractor,
    internal val navigator: AppNavigator,
    private val newsstandInteractor: IssueDetailsRepository,
    private val issueMapper: EntitlementMapper,
    private val productPurchaseViewMapper: PurchaseInfoMapper,
    private val purchaseInteractor: PurchaseInteractor,
    private val validatorInteractor: ValidationInteractor,
    private val giapManager: GiapManager,
    private val resources: ResourceProvider,
    private val googleIapRepository: GoogleIapRepository,
    internal val coroutineDispatchers: CoroutineDispatchers
) : PurchasePresenter(view, giapManager, purchaseInteractor, googleIapRepository),
    PerksView {
    /**
     * Stays -1 until setIssueData runs, so calling load earlier sends -1 to the details
     * repository.
     */
    private var publicationId: Int = -1
    private var issueId: Int? = null
    private var campaignCode: String? = null

    /**
     * Set on every getAycrView call or by setIssueAndSubscription; onClick and sendZenithOrder
     * read it and throw UninitializedPropertyAccessException if neither has run.
     */
    internal lateinit var issueDetailView: IssueDetailView
    /**
     * onClick casts this to ValidationState.AccessState, so it must hold that subtype whenever the
     * user can click.
     */
    internal lateinit var subscriptionState: ValidationState

    /**
     * The handler gets this presenter so it can call the internal order methods when the base
     * class reports a purchase with its date.
     */
    override val onGooglePurchaseUpdated: (GooglePurchase, Date) -> Unit = GooglePurchaseUpdatedHandler(this)

    /**
     * Only stores the values; nothing is fetched until load.
     */
    override fun setIssueData(publicationId: Int, issueId: Int?, campaignCode: String?) {
        this.publicationId = publicationId
        this.issueId = issueId
        this.campaignCode = campaignCode
    }

    /**
     * The Google billing manager is set up only when the interactor reports that Google purchases
     * are handled.
     */
    override fun initializePresenter() {
        if (isGooglePurchase())
            initializeGiapManager()
    }

    fun isGooglePurchase() = aycrStartReadingInteractor.shouldHandleGooglePurchase()

    /**
     * Idle is rendered first; runTask then runs getAycrView on the given dispatchers, renders
     * Loaded on success and Error with the throwable on failure.
     */
    override fun load() {
        view.render(PerksState.Idle)
        runTask(
            block = { getAycrView() },
            onSuccess = { aycrDetailView -> renderWithAycrView(aycrDetailView) },
            onError = { view.render(PerksState.Error(it)) },
            dispatchers = coroutineDispatchers)
    }

    override fun renderWithAycrView(aycrView: SubscriptionInfo) {
        // Example: a free trial with Google purchases wraps the base auto-renewal text in the
        // free-trial template, a paid plan with Google uses the plain template, and without Google
        // purchases the disclaimer is null.
        val disclaimer =
            when {
                aycrView.isFreeTrial && isGooglePurchase() ->
                    resources.getFormattedString(
                        R.string.multisubscription_autorenewal_disclaimer_freetrial_param,
                        resources.getFormattedString(R.string.autorenewal_disclaimer)
                    )
                isGooglePurchase() ->
                    resources.getFormattedString(
                        R.string.multisubscription_autorenewal_disclaimer_param,
                        resources.getFormattedString(R.string.autorenewal_disclaimer)
                    )
                else -> null
            }
        view.render(PerksState.Loaded(aycrView.perks(), aycrView, disclaimer))
    }

    /**
     * A free trial gets perks built from its trial period, price and billing period; any other
     * plan gets the fixed subscription perk list.
     */
    private fun SubscriptionInfo.perks(): List<String> =
        if (this.isFreeTrial)
            aycrStartReadingInteractor.freeTrialPerks(freeTrialPeriod, subscriptionPrice, subscriptionPeriod)
        else
            aycrStartReadingInteractor.subscriptionPerks()

    override fun onClick() {
        // Whether this is a free trial comes from the validation state's bundle type, not from the
        // subscription view.
        val isFreeTrial = (subscriptionState as ValidationState.AccessState).typeBundle == PurchaseAction.FreeTrial
        trackClickAycrAccessBundle(issueDetailView.issueId, issueDetailView.publicationId, issueDetailView.publicationName, isFreeTrial)
        if (isGooglePurchase()) {
            handleGoogleSubscription(issueDetailView)
        } else {
            // If there is no default subscription or no price, the click does nothing beyond
            // tracking.
            issueDetailView.defaultSubscriptionView?.price?.let {
                val purchaseInfo = productPurchaseViewMapper.mapFromBundlePurchaseInfo(it, isFreeTrial)
                navigator.navigateToAycrPurchaseSummary(BundleBuilder("EXTRA_PRODUCT_PURCHASE" to purchaseInfo))
            }
        }
    }

    private fun handleGoogleSubscription(issueDetailView: IssueDetailView) {
        // A missing SKU stops the purchase without any rendered error.
        issueDetailView.defaultSubscriptionView?.price?.sku?.let { sku -> handleGooglePurchase(sku) }
    }

    /**
     * Every branch renders Empty before the error. The mobile-data case reports CancelledError
     * only when both ids are given, so callers that pass no ids get only Empty.
     */
    private fun handleError(throwable: Throwable, publicationId: Int? = null, issueId: Int? = null) {
        when {
            throwable.isMobileDataNotAllowedError() -> {
                view.render(PerksState.Empty)
                if (publicationId != null && issueId != null) {
                    view.render(PerksState.InternalError(PerksError.CancelledError, publicationId, issueId))
                }
            }
            throwable.isNetworkError() -> {
                view.render(PerksState.Empty)
                view.render(PerksState.InternalError(PerksError.NoConnection))
            }
            else -> {
                view.render(PerksState.Empty)
                view.render(PerksState.InternalError(PerksError.Timeout))
            }
        }
    }

    private fun handleGooglePurchase(sku: String) {
        // On failure, network errors keep their type and reach the NoConnection branch; any other
        // error is replaced by a generic Throwable before handleError classifies it.
        runTask(
            block = { getSkuDetails(sku, PurchaseMode.SUBSCRIPTION) },
            onSuccess = { skuDetails -> launchGoogleBillingFlow(skuDetails) },
            onError = {
                val exception = if (it.isNetworkError()) it
                else Throwable("Error while retrieving google billing flow params")

                handleError(exception)
            },
            dispatchers = coroutineDispatchers)
    }

    /*BEGIN: AYCR SPECIFIC tasks dispatcher*/
    internal suspend fun getAycrView(): SubscriptionInfo {
        // Details are fetched on every load; the stored campaign code is passed along with the
        // ids.
        val (issue, publication) = newsstandInteractor.getIssueAndPublicationDetails(publicationId, issueId, campaignCode)
        this.issueDetailView = issueMapper.mapToIssueDetailView(issue, publication)
        // The validation state is fetched only the first time; later loads reuse it unless
        // updatePaymentState or setIssueAndSubscription has replaced it.
        if (!this::subscriptionState.isInitialized) {
            subscriptionState = getSubscriptionState(issueDetailView)
        }
        return aycrStartReadingInteractor.mapIssueViewToAycrView(issueDetailView, subscriptionState)
    }

    internal suspend fun getSubscriptionState(issueDetailView: IssueDetailView ): ValidationState {
        val bundleType =
            issueDetailView.defaultSubscriptionView?.product?.type ?: SubscriptionKind.UNKNOWN
        return validatorInteractor.getSubscriptionState(
            kind = bundleType,
            publicationId = issueDetailView.publicationId,
            issueId = issueDetailView.issueId
        )
    }

    internal suspend fun sendZenithOrder(date: Date, galacticPurchase: GooglePurchase): OrderResultView {
        // The order is always submitted in SUBSCRIPTION mode, with the current issue converted by
        // toIssueDetailDdo.
        val orderResponse =
            purchaseInteractor.submitPurchase(date, galacticPurchase, PurchaseMode.SUBSCRIPTION, issueDetailView.toIssueDetailDdo())
        // A missing product counts as 0 credits, which becomes numberOfIssues in the result.
        val credits = issueDetailView.defaultSubscriptionView?.product?.credits ?: 0
        return mapOrderResultViewSubscription(issueDetailView, orderResponse, credits)
    }

    internal fun verifyOrderResponse(orderResultView: OrderResultView, type: PromotionType?) {
        // isPurchaseAllowed is checked for the ordered issue. On failure the screen is cleared and
        // the thank-you page still opens with the order result and promotion type.
        runTask(
            block = { purchaseInteractor.isPurchaseAllowed(orderResultView.issueId, orderResultView.publicationId) },
            onSuccess = VerifyOrderResponseHandler(this, orderResultView, type),
            onError = {
                view.render(PerksState.Empty)
                navigator.navigateToAycrThankYouPage(BundleBuilder("EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                    "EXTRA_ORDER_PROMO_TYPE" to type))
            },
            dispatchers = coroutineDispatchers)
    }

    /**
     * Null latest-issue name, cover and currency code become empty strings; the amount comes from
     * the order total.
     */
    private fun mapOrderResultViewSubscription(
        issueDetailView: IssueDetailView,
        subscriptionOrder: OrderResponseDto,
        credits: Int
    ) =
        OrderResultView(
            isSinglePurchase = false,
            publicationId = issueDetailView.publicationId,
            issueId = issueDetailView.issueId,
            issueLegacyId = issueDetailView.issueLegacyId,
            publicationName = issueDetailView.publicationName,
            issueName = issueDetailView.latestIssueName.orEmpty(),
            coverImage = issueDetailView.latestIssueCover.orEmpty(),
            numberOfIssues = credits,
            orderAmount = subscriptionOrder.total,
            currencyCode = subscriptionOrder.currency?.code.orEmpty()
        )

    /**
     * The new state is stored before load runs, so getAycrView sees it initialized and does not
     * fetch it again. When recreating and the user is not subscribed, onClick restarts the
     * purchase. The view is then cleared and the caller's callback gets the state; on failure
     * handleError receives both ids.
     */
    internal fun updatePaymentState(
        issueDetailView: IssueDetailView,
        onSuccess: ((ValidationState) -> Unit)? = null,
        onError: (() -> Unit)? = null,
        isRecreating: Boolean = false
    ) =
        runTask(
            block = { getSubscriptionState(issueDetailView) },
            onSuccess = { subscriptionState: ValidationState ->
                this.subscriptionState = subscriptionState
                load()
                if (isRecreating && subscriptionState !is ValidationState.SubscribedState)
                    onClick()
                view.render(PerksState.Empty)
                onSuccess?.invoke(subscriptionState)
            },
            onError = { throwable: Throwable ->
                handleError(throwable, issueDetailView.publicationId, issueDetailView.issueId)
                onError?.invoke()
            },
            dispatchers = coroutineDispatchers)

    /*END: AYCR SPECIFIC tasks dispatcher*/

    override fun setIssueAndSubscription(issueDetailView: IssueDetailView, subscriptionState: ValidationState) {
        // Supplying the state here means a later getAycrView will not fetch it again.
        this.issueDetailView = issueDetailView
        this.subscriptionState = subscriptionState
    }

    /**
     * Passes straight to the interactor, with the free-trial flag computed in onClick.
     */
    fun trackClickAycrAccessBundle(issueId: Int, publicationId: Int, publicationName: String, isFreeTrial: Boolean) {
        aycrStartReadingInteractor.trackClickAycrAccessBundle(issueId, publicationId, publicationName, isFreeTrial)
    }

    override fun processBillingErrorResponse(responseCode: Int) {
        // Three response codes map to specific errors; every other code, including any not listed,
        // renders Unauthorized.
        when (responseCode) {
            3 ->
                view.render(PerksState.InternalError(PerksError.UnknownError))
            4 ->
                view.render(PerksState.InternalError(PerksError.ServerError))
            7 ->
                view.render(PerksState.InternalError(PerksError.Forbidden))
            else -> view.render(PerksState.InternalError(PerksError.Unauthorized))
        }
    }

    /**
     * Screen tracking is delegated entirely to the interactor.
     */
    override fun trackScreen() {
        aycrStartReadingInteractor.trackScreen()
    }
}
