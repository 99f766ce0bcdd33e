/*
 * Drives an issue profile screen: it loads an issue's details, table of contents, recommendations
 * and follow status, works out the single-issue and subscription states, renders the matching
 * buttons, and routes purchase clicks to Google Play billing, a purchase summary screen or a free
 * purchase. Each remote call is handed to runTask with onSuccess and onError callbacks that render
 * IssueViewState values on the view. getIssueInformation stores the loaded details in the lateinit
 * issueDetailView, and the status checks store their results in singleIssueState and
 * subscriptionState; the click handlers that act on the issue read these fields, so those loads
 * must finish first. The purchase click handlers set purchaseMode, which later decides how free
 * purchases and Google order updates are mapped into an OrderResultView. A finished order goes
 * through verifyOrderResponse, which ends on the thank-you page.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.util.Log
import com.calnovo.baseapplication.issue.presentation.presenter.ResultCodes.TAG
import android.view.View
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.sew.news.R
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.gigya.util.formatPrice
import com.calnovo.baseapplication.gigya.util.isMobileDataNotAllowedError
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.domain.mapper.toIssueDetailDdo
import com.calnovo.baseapplication.domain.mapper.toPriceDdo
import com.calnovo.baseapplication.domain.AycrSubscriptionInteractor
import com.calnovo.baseapplication.followitem.FollowItemInteractor
import com.calnovo.baseapplication.model.FollowItemEntity
import com.calnovo.baseapplication.model.IssueCollection
import com.calnovo.baseapplication.model.IssueTocInformation
import com.calnovo.baseapplication.model.ResourceType
import com.calnovo.baseapplication.issue.domain.details.IssueDetailsRepository
import com.calnovo.baseapplication.braintree.mapper.EntitlementMapper
import com.calnovo.baseapplication.entitlements.validation.ValidationInteractor
import com.calnovo.baseapplication.issue.validation.access.IssueState
import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.issue.IssueNavigator
import com.calnovo.baseapplication.magazine.contract.IssueDetailPresenter
import com.calnovo.baseapplication.magazine.contract.IssueDetailView as MagazineProfileView
import com.calnovo.baseapplication.issue.model.IssueDetailView
import com.calnovo.baseapplication.issue.model.IssueItem
import com.calnovo.baseapplication.issue.model.OrderResultView
import com.calnovo.baseapplication.issue.model.PriceView
import com.calnovo.baseapplication.issue.model.ProductView
import com.calnovo.baseapplication.issue.model.SubscriptionView
import com.calnovo.baseapplication.issue.presentation.model.mapper.PurchaseInfoMapper
import com.calnovo.baseapplication.issue.presentation.view.custom.DialogState
import com.calnovo.baseapplication.issue.presentation.view.custom.IssueViewState
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.core.data.model.BundleBuilder
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.services.model.PromotionType
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import com.calnovo.services.model.response.OrderResponseDto
import app.coroutine.CoroutineDispatchers
import app.core.common.presentation.tasks.runTask
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import payments.interactors.PurchaseInteractor
import app.issue.details.SubscriptionKind
import payments.repository.google.GoogleIapRepository
import payments.presentation.GiapManager
import payments.presentation.PurchasePresenter
import app.sharing.origin.OriginRepository
import java.util.Date
import java.util.Locale

/**
 * Presenter for the issue profile screen; the view, giapManager, purchaseInteractor and
 * googleIapRepository are also handed to PurchasePresenter, which provides the billing helpers
 * used here (getSkuDetails, launchGoogleBillingFlow, initializeGiapManager).
 */
internal class MagazineProfilePresenter(
    internal val view: MagazineProfileView,
    private val newsstandInteractor: IssueDetailsRepository,
    internal val magazineProfileInteractor: IssueNavigator,
    private val calnovoSdkInteractor: IssueReader,
    private val purchaseInteractor: PurchaseInteractor,
    private val userManagerRepository: UserPreferences,
    private val connectivityRepository: ConnectivityRepository,
    private val issueMapper: EntitlementMapper,
    private val productPurchaseViewMapper: PurchaseInfoMapper,
    private val navigator: AppNavigator,
    private val validatorInteractor: ValidationInteractor,
    private val configurationRepository: ConfigurationRepository,
    internal val sharingConfigurationRepository: OriginRepository,
    internal val resources: ResourceProvider,
    private val followItemInteractor: FollowItemInteractor,
    private val aycrStartReadingInteractor: AycrSubscriptionInteractor,
    giapManager: GiapManager,
    googleIapRepository: GoogleIapRepository,
    internal val coroutineDispatchers: CoroutineDispatchers
) : PurchasePresenter(view, giapManager, purchaseInteractor, googleIapRepository), IssueDetailPresenter {

    /**
     * Assigned inside getIssueInformation's task block, before its onSuccess runs. Code that can
     * run earlier (share, more info, follow, refresh) checks isInitialized first, while the
     * purchase handlers and cancelDownload read it directly and so need the details to have
     * loaded.
     */
    private lateinit var issueDetailView: IssueDetailView
    /**
     * Last result of getSingleIssueStatus; onClickSingleIssueButton and openReader read it, so it
     * must be set before either is used.
     */
    private lateinit var singleIssueState: IssueState
    /**
     * Last result of getSubscriptionStatus; read by the subscription click paths and passed on to
     * the subscription options dialog and the access-based start-reading screen.
     */
    private lateinit var subscriptionState: ValidationState
    /**
     * Holds the mapped recommendation items once loaded; it stays null before that or when the
     * interactor returns null, and trackShowRecommendActionEventYusp then sends nothing.
     */
    private var recommendations: List<IssueItem>? = null
    /**
     * The follow record for this publication, or null when it is not followed;
     * onClickFollowPublicationButton deletes when it is non-null and adds when it is null.
     */
    private var followItemEntity: FollowItemEntity? = null
    /**
     * Null until a purchase click sets it; makeFreePurchase, sendZenithOrder,
     * GooglePurchaseUpdatedHandler and the recreation checks in both status methods read it to
     * decide which price, product and order mapping belong to the current flow.
     */
    override var purchaseMode: PurchaseMode? = null
    /**
     * Gate for onPurchasesUpdated; disablePurchaseListeners clears it before leaving for the
     * access-based start-reading screen, and enablePurchaseListeners sets it again.
     */
    private var giapListenersEnabled = true

    override val hasFollowPublication: Boolean
        get() = configurationRepository.hasFollowPublication()

    override val hasShareOption: Boolean
        get() = configurationRepository.canShareMagazine()

    /**
     * The Google billing manager is set up only when the interactor reports that Google purchases
     * apply; the other purchase path needs no setup here.
     */
    override fun initializePresenter() {
        if (isGooglePurchase()) initializeGiapManager()
    }

    /**
     * Starts the reader through OpenReaderHandler, taking the checkout flag from whether
     * singleIssueState is CheckedOutState at the moment of the call.
     */
    val openReader: (isEntitledForAudio: Boolean) -> Unit = { _ ->
        OpenReaderHandler().invoke(singleIssueState is IssueState.CheckedOutState)
    }

    /**
     * Sends the recommendation-shown tracking event with the loaded list; while the list is null
     * or empty, for example before getRecommendations has succeeded, nothing is sent.
     */
    val trackShowRecommendActionEventYusp: () -> Unit = {
        if (!recommendations.isNullOrEmpty()) {
            magazineProfileInteractor.trackShowRecommendActionEventYusp(recommendations!!)
        }
    }

    /**
     * Entry point for loading the screen: the details, TOC and recommendation loads are started as
     * separate tasks, and each one updates its own part of the view when it finishes.
     */
    override fun getIssueDetail(publicationId: Int, issueId: Int?, campaignCode: String?) {
        getIssueInformation(publicationId, issueId, campaignCode)
        getTocList(issueId, publicationId)
        getRecommendations(publicationId)
        // With following enabled, the follow status is requested by id right away;
        // getIssueInformation requests it again with the publication name and category once the
        // details arrive.
        if (configurationRepository.hasFollowPublication()) {
            getFollowPublication(publicationId)
            // A signed-out user gets followPublicationStatus(true) at once, because
            // getFollowPublication sends no request without a login.
            if (!userManagerRepository.isUserLogged()) {
                view.followPublicationStatus(true)
            }
        }
    }

    /**
     * The issue and publication details come back as a pair and are mapped into issueDetailView
     * inside the block, so the field is set before onSuccess runs. onSuccess then starts both
     * status checks, relying on the interface's default arguments for the callbacks and
     * isRecreating, renders the details and, when following is enabled, refreshes the follow
     * status with the full publication data. Errors go to handleError with both ids so the
     * mobile-data dialog can carry them.
     */
    private fun getIssueInformation(publicationId: Int, issueId: Int?, campaignCode: String?) {
        runTask(block = {
            val details = newsstandInteractor.getIssueAndPublicationDetails(publicationId, issueId, campaignCode)
            issueDetailView = issueMapper.mapToIssueDetailView(details.first, details.second)
        }, onSuccess = {
            getSingleIssueStatus(issueDetailView, campaignCode)
            getSubscriptionStatus(issueDetailView, campaignCode)
            showIssueData(issueDetailView)
            if (configurationRepository.hasFollowPublication()) {
                getFollowPublication(issueDetailView)
            }
        }, onError = {
            handleError(it, publicationId, issueId)
        }, dispatchers = coroutineDispatchers)
    }

    /**
     * With a null issueId no request is made and hideTocListGhostModeView is not called here. The
     * result is tagged with code "3" and shown only when it has items; the ghost view is hidden
     * after both success and failure.
     */
    private fun getTocList(issueId: Int?, publicationId: Int) {
        issueId?.let {
            runTask(
                block = {
                    magazineProfileInteractor.getIssueTocInformationList(issueId)
                },
                onSuccess = { tocInformation: IssueTocInformation? ->
                    tocInformation?.code = 3.toString()
                    if (!tocInformation?.items.isNullOrEmpty()) {
                        view.showTocList(tocInformation!!, issueId, publicationId)
                    }
                    view.hideTocListGhostModeView()
                },
                onError = {
                    handleError(it, publicationId, issueId)
                    view.hideTocListGhostModeView()
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Each recommendation becomes an IssueItem, with publicationId converted to Int and the
     * publication name taken from the nested publication object; a null result from the interactor
     * maps to null.
     */
    private fun getRecommendations(publicationId: Int) {
        runTask(block = {
            magazineProfileInteractor.getRecommendations(publicationId)?.map {
                IssueItem(
                    issueId = it.id,
                    publicationId = it.publicationId.toInt(),
                    issueName = it.name,
                    coverImage = it.coverImage,
                    publicationName = it.publication.name,
                    recommendationId = it.recommendationId
                )
            }
        }, onSuccess = { result ->
            if (result != null) {
                // Kept so trackShowRecommendActionEventYusp can report this list later; a null
                // result leaves the previous value in place.
                recommendations = result
                // The collection is tagged with code "2" and passed to the view only when it has
                // issues; the recommendations ghost view is hidden after success, null result and
                // failure alike.
                IssueCollection(result.toList()).apply {
                    code = 2.toString()
                    if (!issues.isNullOrEmpty()) {
                        view.showRecommendedIssues(this)
                    }
                }
            }
            view.hideRecommendationsListGhostModeView()
        }, onError = {
            handleError(it, publicationId, null)
            view.hideRecommendationsListGhostModeView()
        }, dispatchers = coroutineDispatchers
        )
    }

    /**
     * The validator's answer is stored in singleIssueState and rendered before the follow-up
     * steps, so the click handler invoked below already sees the fresh state. The optional
     * callbacks let CheckoutStatusHandler react once the state is known; on failure the caller's
     * onError runs after handleError.
     */
    override fun getSingleIssueStatus(
        issueDetailView: IssueDetailView,
        campaignCode: String?,
        onSuccess: ((IssueState) -> Unit)?,
        onError: (() -> Unit)?,
        isRecreating: Boolean
    ) {
        runTask(
            block = {
                validatorInteractor.getSingleIssueState(
                    issueId = issueDetailView.issueId,
                    publicationId = issueDetailView.publicationId
                )
            },
            onSuccess = { singleIssueStatus ->
                singleIssueState = singleIssueStatus
                presentIssueStatus(singleIssueStatus)
                if (isRecreating && singleIssueStatus !is IssueState.CheckedOutState && purchaseMode == PurchaseMode.SINGLE_ISSUE) {
                    // When the view is recreated during a single-issue flow that has not reached
                    // checkout, the single-issue click is run again with false, and it dispatches
                    // again on the new state.
                    onClickSingleIssueButton.invoke(false)
                }
                if (view.openReaderFromIntent && singleIssueStatus is IssueState.CheckedOutState) {
                    // When the view was opened with a request to read and the issue is already
                    // checked out, the click is run with true; for a signed-in user a
                    // CheckedOutState click goes to openReader.
                    onClickSingleIssueButton.invoke(true)
                }
                view.render(IssueViewState.Idle)
                onSuccess?.invoke(singleIssueStatus)
            },
            onError = {
                handleError(it, issueDetailView.publicationId, issueDetailView.issueId)
                onError?.invoke()
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * The NotEntitledState branch reads the issueDetailView field rather than a parameter, so the
     * details must be loaded; checked out shows the read label, not checked out the add-to-library
     * label, and blocked, no-access and unknown states get a null title.
     */
    private fun presentIssueStatus(issueState: IssueState) {
        when (issueState) {
            is IssueState.CheckedOutState -> view.render(
                IssueViewState.SingleIssueStatus(
                    title = resources.getFormattedString(R.string.read_button)
                )
            )
            is IssueState.NotCheckedOutState -> view.render(
                IssueViewState.SingleIssueStatus(
                    resources.getFormattedString(R.string.add_library_button)
                )
            )
            is IssueState.NotEntitledState -> showSinglePurchaseInfo(issueDetailView.price)
            is IssueState.BlockedState -> view.render(IssueViewState.SingleIssueStatus(null))
            is IssueState.NoAccessState -> view.render(IssueViewState.SingleIssueStatus(null))
            is IssueState.UnknownState -> view.render(IssueViewState.SingleIssueStatus(null))
        }
    }

    /**
     * The subscription kind comes from the default subscription's product type, or
     * SubscriptionKind.UNKNOWN when there is no default subscription or product. The result is
     * stored in subscriptionState before it is rendered, and the rest follows the same steps as
     * getSingleIssueStatus.
     */
    override fun getSubscriptionStatus(
        issueDetailView: IssueDetailView,
        campaignCode: String?,
        onSuccess: ((ValidationState) -> Unit)?,
        onError: (() -> Unit)?,
        isRecreating: Boolean
    ) {
        runTask(
            block = {
                validatorInteractor.getSubscriptionState(
                    kind = issueDetailView.defaultSubscriptionView?.product?.type
                        ?: SubscriptionKind.UNKNOWN,
                    publicationId = issueDetailView.publicationId,
                    issueId = issueDetailView.issueId
                )
            },
            onSuccess = { subscriptionState ->
                this.subscriptionState = subscriptionState
                presentSubscriptionStatus(subscriptionState)
                if (isRecreating && subscriptionState !is ValidationState.SubscribedState && purchaseMode == PurchaseMode.SUBSCRIPTION) {
                    // Same rule as the single-issue case: if the view was recreated during a
                    // subscription flow and the user is not yet subscribed, the subscription click
                    // runs again with the same campaign code.
                    onClickSubscriptionButton.invoke(campaignCode)
                }
                view.render(IssueViewState.Idle)
                onSuccess?.invoke(subscriptionState)
            },
            onError = {
                handleError(it, issueDetailView.publicationId, issueDetailView.issueId)
                onError?.invoke()
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Subscribed and unavailable states get a null title; access, not-subscribed and limited
     * states each go to their own rendering helper, for the aycr call to action, classic pricing
     * and time-based offers respectively.
     */
    private fun presentSubscriptionStatus(validationState: ValidationState) {
        when (validationState) {
            is ValidationState.SubscribedState, ValidationState.UnavailableState ->
                view.render(IssueViewState.SubscriptionStatus(null))

            is ValidationState.AccessState -> {
                showAccessBasedSubscriptionInfo()
            }
            is ValidationState.NotSubscribedState -> {
                showClassicBasedSubscriptionInfo()
            }
            is ValidationState.LimitedState -> {
                showTimeBasedSubscriptionInfo()
            }
        }
    }

    /**
     * Access-based subscriptions show only the aycr call-to-action title, with no price fields.
     */
    private fun showAccessBasedSubscriptionInfo() {
        view.render(IssueViewState.SubscriptionStatus(title = resources.getFormattedString(R.string.issue_profile_aycr_cta)))
    }

    /**
     * purchaseMode is set and the click tracked before the login check, so a signed-out attempt is
     * still recorded. Needs issueDetailView and singleIssueState to be set. A signed-in user is
     * routed by the stored state: not entitled buys, not checked out checks out and then opens the
     * reader, checked out opens the reader directly, and blocked, no-access or unknown states do
     * nothing.
     */
    override val onClickSingleIssueButton: (Boolean) -> Unit = { isEntitledForAudio: Boolean ->
        purchaseMode = PurchaseMode.SINGLE_ISSUE
        trackClickSingleIssuePurchase(issueDetailView)
        if (!userManagerRepository.isUserLogged()) {
            requestAuthorization.invoke()
        } else {
            when (singleIssueState) {
                is IssueState.NotEntitledState -> handlePayToAccessPurchase(issueDetailView)
                is IssueState.NotCheckedOutState -> handleCheckoutToAccess(issueDetailView, isEntitledForAudio)
                is IssueState.CheckedOutState -> openReader.invoke(false)
                else -> Unit
            }
        }
    }

    /**
     * Sets purchaseMode to SUBSCRIPTION and tracks the click before the login check; a signed-in
     * user is routed by subscriptionState, which must already be set, and a signed-out user is
     * sent to sign-in.
     */
    override val onClickSubscriptionButton: (String?) -> Unit = { campaignCode: String? ->
        purchaseMode = PurchaseMode.SUBSCRIPTION
        trackClickSubscriptionPurchase(issueDetailView, campaignCode)
        if (userManagerRepository.isUserLogged()) {
            selectSubscriptionState(subscriptionState, campaignCode)
        } else {
            requestAuthorization.invoke()
        }
    }

    /**
     * With the details loaded, both statuses are fetched again with the view's recreating flag, so
     * a purchase flow that was under way can be run again, and the follow status is read again by
     * id. Without the details, the view is asked to start the full load instead.
     */
    override fun refreshMagazineStatus() {
        if (::issueDetailView.isInitialized) {
            val isRecreatingView = view.isRecreatingView
            getSubscriptionStatus(
                issueDetailView = issueDetailView,
                isRecreating = isRecreatingView
            )
            getSingleIssueStatus(
                issueDetailView = issueDetailView,
                isRecreating = isRecreatingView
            )
            if (configurationRepository.hasFollowPublication()) {
                getFollowPublication(issueDetailView.publicationId)
            }
        } else {
            view.getIssueDetail()
        }
    }

    /**
     * Offline, the Retrying error dialog is shown. Online but before the details have loaded, the
     * click does nothing, since sharing needs the issue and publication names.
     */
    override fun onClickShareButton() {
        if (connectivityRepository.isConnected()) {
            if (::issueDetailView.isInitialized) {
                magazineProfileInteractor.shareMagazine(
                    issueDetailView.issueId,
                    issueDetailView.issueName,
                    issueDetailView.publicationId,
                    issueDetailView.publicationName
                )
            }
        } else {
            view.render(
                IssueViewState.Error(
                    DialogState.Retrying
                )
            )
        }
    }

    /**
     * The checkout tracking call and the checkout run in the same task, so a failure in either one
     * ends in onError. On success the issue is flagged as just downloaded before the reader opens;
     * on failure Idle is rendered first to clear the loading state, then the error dialog with
     * DialogState.Loading.
     */
    private fun handleCheckoutToAccess(issueDetailView: IssueDetailView, isEntitledForAudio: Boolean) {
        view.render(IssueViewState.Loading())
        runTask(
            block = {
                magazineProfileInteractor.trackClickCheckout(
                    issueDetailView.publicationId,
                    issueDetailView.issueId,
                    issueDetailView.publicationName
                )
                calnovoSdkInteractor.checkout(issueDetailView.publicationId, issueDetailView.issueId, true)
            },
            onSuccess = {
                view.render(IssueViewState.Idle)
                magazineProfileInteractor.setIsJustDownloadedIssue(true)
                openReader.invoke(isEntitledForAudio)
            },
            onError = {
                view.render(IssueViewState.Idle)
                view.render(IssueViewState.Error(DialogState.Loading))
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Reads issueDetailView directly, so a call before the details have loaded throws
     * UninitializedPropertyAccessException.
     */
    override fun cancelDownload() {
        magazineProfileInteractor.cancelDownload(issueDetailView.issueId)
    }

    /**
     * Chooses the purchase flow for a subscription click: access-based, time-based or classic.
     * Subscribed, unavailable and any other state fall to the else branch and do nothing.
     */
    private fun selectSubscriptionState(state: ValidationState, campaignCode: String?) {
        when (state) {
            is ValidationState.AccessState -> {
                handleAccessBasedSubscription(issueDetailView, campaignCode)
            }
            is ValidationState.LimitedState -> {
                handleTimeBasedSubscription(issueDetailView, campaignCode)
            }
            is ValidationState.NotSubscribedState -> {
                handleClassicSubscription(issueDetailView, campaignCode)
            }
            else -> Unit
        }
    }

    /**
     * Billing updates are switched off before navigating, so onPurchasesUpdated drops them until
     * enablePurchaseListeners is called. The bundle carries the aycr view built from the details
     * and the current subscriptionState, the state itself, the details, both ids and the campaign
     * code, which may be null.
     */
    private fun handleAccessBasedSubscription(issueDetailView: IssueDetailView, campaignCode: String?) {
        trackStartPurchase()
        disablePurchaseListeners()
        navigator.navigateToAycrStartReading(
            BundleBuilder(
                "EXTRA_AYCR_VIEW" to aycrStartReadingInteractor.mapIssueViewToAycrView(issueDetailView, subscriptionState),
                "EXTRA_SUBSCRIPTION_STATE" to subscriptionState,
                "EXTRA_ISSUE_DETAIL" to issueDetailView,
                "EXTRA_ISSUE_ID" to issueDetailView.issueId,
                "EXTRA_PUBLICATION_ID" to issueDetailView.publicationId,
                "EXTRA_CAMPAIGN_CODE" to campaignCode
            )
        )
    }

    /**
     * Time-based subscriptions are handled only through Google purchases; on the other path the
     * click ends here. The latest-issue check runs before the purchase.
     */
    private fun handleTimeBasedSubscription(issueDetailView: IssueDetailView, campaignCode: String?) {
        if (isGooglePurchase()) {
            shouldShowLatestIssueWarning(issueDetailView) {
                handleGoogleSubscription(issueDetailView, campaignCode)
            }
        }
    }

    /**
     * With more than one subscription the user chooses in the options dialog; with one, its SKU
     * starts the billing flow, and a missing price or SKU ends the click without any message.
     */
    private fun handleGoogleSubscription(issueDetailView: IssueDetailView, campaignCode: String?) {
        if (isMultiSubscription(issueDetailView)) {
            showMultiSubscriptionOptionsDialog(campaignCode)
        } else {
            issueDetailView.defaultSubscriptionView?.price?.sku?.let { googleSku ->
                handleGooglePurchase(PurchaseMode.SUBSCRIPTION, googleSku)
            }
        }
    }

    /**
     * SKU details for the given mode are fetched and passed to the billing flow launch, both
     * provided by PurchasePresenter. On failure handleError gets a new Throwable with a fixed
     * message and no ids, so it can only render Idle, the retry dialog or the Paused dialog.
     */
    private fun handleGooglePurchase(purchaseMode: PurchaseMode, googleSku: String) {
        runTask(
            block = {
                getSkuDetails(googleSku, purchaseMode)
            },
            onSuccess = {
                launchGoogleBillingFlow(it)
            },
            onError = {
                handleError(Throwable("Error while retrieving google billing flow params"))
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * After the latest-issue check, the choice goes in order: the options dialog for several
     * subscriptions, Google billing for the default SKU, or doBraintreeSubscription. Because of
     * that order, an issue with several subscriptions shows the dialog even when Google purchases
     * apply.
     */
    private fun handleClassicSubscription(issueDetailView: IssueDetailView, campaignCode: String?) {
        shouldShowLatestIssueWarning(issueDetailView) {
            when {
                isMultiSubscription(issueDetailView) -> {
                    showMultiSubscriptionOptionsDialog(campaignCode)
                }
                isGooglePurchase() -> {
                    issueDetailView.defaultSubscriptionView?.price?.sku?.let { googleSku ->
                        handleGooglePurchase(PurchaseMode.SINGLE_ISSUE, googleSku)
                    }
                }
                else -> doBraintreeSubscription(issueDetailView, campaignCode)
            }
        }
    }

    /**
     * A default subscription whose displayPrice is exactly 0.0 goes straight to makeFreePurchase.
     * Otherwise the purchase summary opens with the mapped subscription purchase, and the campaign
     * code is included only when it is non-empty. The mapper must return non-null here, because !!
     * throws NullPointerException otherwise.
     */
    private fun doBraintreeSubscription(issueDetailView: IssueDetailView, campaignCode: String?) {
        val defaultSubscriptionView = issueDetailView.defaultSubscriptionView
        if (defaultSubscriptionView?.price?.displayPrice == 0.0) {
            makeFreePurchase()
        } else if (!campaignCode.isNullOrEmpty()) {
            val productPurchase = productPurchaseViewMapper.mapFromSubscriptionPurchaseInfo(
                issueDetailView = issueDetailView,
                subscriptionView = issueDetailView.defaultSubscriptionView,
                campaignCode = campaignCode
            )
            navigator.navigateToPurchaseSummary(BundleBuilder("EXTRA_PRODUCT_PURCHASE" to productPurchase!!))
        } else {
            val productPurchase = productPurchaseViewMapper.mapFromSubscriptionPurchaseInfo(
                issueDetailView = issueDetailView,
                subscriptionView = issueDetailView.defaultSubscriptionView
            )
            navigator.navigateToPurchaseSummary(BundleBuilder("EXTRA_PRODUCT_PURCHASE" to productPurchase!!))
        }
    }

    /**
     * Single-issue purchase: with Google purchases the issue price's SKU starts billing, and
     * without a SKU nothing happens. On the other path a free price opens the free-purchase
     * dialog, and a paid one opens the purchase summary with the mapped issue information.
     */
    private fun handlePayToAccessPurchase(issueDetailView: IssueDetailView) {
        if (isGooglePurchase()) {
            issueDetailView.price?.sku?.let { googleSku ->
                handleGooglePurchase(PurchaseMode.SINGLE_ISSUE, googleSku)
            }
        } else {
            if (issueDetailView.price?.isFree == true) {
                view.showFreePurchaseDialog(issueDetailView)
            } else {
                val productPurchase = productPurchaseViewMapper.mapFromIssuePurchaseInfo(
                    issueDetailView
                )
                navigator.navigateToPurchaseSummary(BundleBuilder("EXTRA_PRODUCT_PURCHASE" to productPurchase!!))
            }
        }
    }

    /**
     * Needs both issueDetailView and subscriptionState to be set, since it passes both to the view
     * along with the campaign code.
     */
    private fun showMultiSubscriptionOptionsDialog(campaignCode: String?) {
        view.showMagazineSubscriptionOptions(issueDetailView, subscriptionState, campaignCode)
    }

    /**
     * Price and product are chosen by purchaseMode: SINGLE_ISSUE uses the issue's own price and
     * product, and any other value, null included, uses the default subscription. Both must be
     * present, otherwise the Cancelled dialog is shown. The coupon sent with the purchase comes
     * from the price's domain mapping, and the result is verified as a FreeTrialOffer promotion.
     */
    override fun makeFreePurchase() {
        view.render(IssueViewState.Loading())

        val (price: PriceView?, product: ProductView?) = if (purchaseMode == PurchaseMode.SINGLE_ISSUE) {
            Pair(issueDetailView.price, issueDetailView.productView)
        } else {
            Pair(issueDetailView.defaultSubscriptionView?.price, issueDetailView.defaultSubscriptionView?.product)
        }

        if (price != null && product != null) {
            runTask(
                block = {
                    purchaseInteractor.makePurchase(
                        product.id,
                        price.id,
                        price.toPriceDdo().coupon
                    ).let {
                        // The order response becomes an OrderResultView: one credit for a single
                        // issue through the default argument, and zero credits for a subscription.
                        if (purchaseMode == PurchaseMode.SINGLE_ISSUE) {
                            mapOrderResultViewSingleIssue(issueDetailView, it)
                        } else {
                            mapOrderResultViewSubscription(issueDetailView, it, 0)
                        }
                    }
                },
                onSuccess = {
                    verifyOrderResponse(it, PromotionType.FreeTrialOffer)
                },
                onError = {
                    view.render(IssueViewState.Idle)
                    if (it.isNetworkError()) {
                        // Idle is rendered first to drop the loading state; network errors then
                        // get the Retrying dialog and all other failures the Cancelled dialog.
                        view.render(IssueViewState.Error(DialogState.Retrying))
                    } else {
                        view.render(IssueViewState.Error(DialogState.Cancelled))
                    }
                },
                dispatchers = coroutineDispatchers
            )
        } else {
            view.render(IssueViewState.Error(DialogState.Cancelled))
        }
    }

    /**
     * Receives a completed Google purchase and its transaction date; the order is submitted
     * through sendZenithOrder and then checked by verifyOrderResponse with the Google promotion
     * type. Any failure clears loading and shows the Error dialog.
     */
    override val onGooglePurchaseUpdated: (GooglePurchase, Date) -> Unit = { purchase: GooglePurchase, date: Date ->
        runTask(
            block = {
                sendZenithOrder(date, purchase)
            },
            onSuccess = {
                verifyOrderResponse(it, PromotionType.Google)
            },
            onError = {
                view.render(IssueViewState.Idle)
                view.render(IssueViewState.Error(DialogState.Error))
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Submits the Google purchase with the current purchaseMode, which must be non-null because of
     * the !!, plus the issue details in domain form. A single-issue order is mapped with one
     * credit; otherwise the default subscription product's credits are used, or 0 without one.
     * Example: a subscription product with 12 credits gives numberOfIssues 12.
     */
    private suspend fun sendZenithOrder(date: Date, purchase: GooglePurchase): OrderResultView {
        val mPurchaseMode = purchaseMode
        val orderResult = purchaseInteractor.submitPurchase(
            date,
            purchase,
            mPurchaseMode!!,
            issueDetailView.toIssueDetailDdo()
        )
        return if (purchaseMode == PurchaseMode.SINGLE_ISSUE)
            mapOrderResultViewSingleIssue(issueDetailView, orderResult)
        else {
            val subCredits = issueDetailView.defaultSubscriptionView?.product?.credits ?: 0
            mapOrderResultViewSubscription(issueDetailView, orderResult, subCredits)
        }
    }

    /**
     * Turns a Play Billing response code into an error dialog: BILLING_UNAVAILABLE,
     * ITEM_UNAVAILABLE and ITEM_ALREADY_OWNED each get their own DialogState, and any other code,
     * success codes included, falls back to Empty.
     */
    override fun processBillingErrorResponse(responseCode: Int) {
        when (responseCode) {
            BillingClient.BillingResponseCode.BILLING_UNAVAILABLE -> {
                view.render(IssueViewState.Error(DialogState.Idle))
            }
            BillingClient.BillingResponseCode.ITEM_UNAVAILABLE -> {
                view.render(IssueViewState.Error(DialogState.Offline))
            }
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                view.render(IssueViewState.Error(DialogState.Expired))
            }
            else -> {
                view.render(IssueViewState.Error(DialogState.Empty))
            }
        }
    }

    /**
     * Tracks the card click with its recommendation id, position, list name and source screen,
     * then opens the detail screen, passing sharedView to the navigator and the clicked item in
     * the bundle.
     */
    override val openIssueDetail = { issueView: IssueItem, sharedView: View, sourceScreen: String, position: Int, listName: String ->
        magazineProfileInteractor.trackClickIssueProfileCard(
            issueView.publicationId,
            issueView.issueId,
            issueView.recommendationId,
            position,
            listName,
            sourceScreen
        )
        navigator.navigateToIssueDetail(
            sharedView,
            BundleBuilder(
                "EXTRA_ISSUE_VIEW" to issueView,
                "EXTRA_AN_EVENT_OPEN_ISSUE_SOURCE_SCREEN_VALUE" to sourceScreen
            )
        )
    }

    override val openIssueCover = { sharedImageView: View, publicationName: String, issueCoverImage: String ->
        navigator.navigateToIssueCover(
            sharedImageView,
            publicationName,
            issueCoverImage
        )
    }

    /**
     * The click is tracked with the issue and publication ids as strings before the category's
     * issue list opens.
     */
    override val openIssueCategory = { categoryId: Int, categoryTitle: String, issueId: String, publicationId: String ->
        magazineProfileInteractor.trackOnOpenCategoryClick(issueId, publicationId)
        navigator.navigateToCategoryIssueList(categoryId, categoryTitle)
    }

    override val openTocStory = TocCardClickHandler(this)

    override val openTocList = { issueId: Int, publicationId: Int ->
        magazineProfileInteractor.trackOpenTocListClickEvent(issueId, publicationId)
        navigator.navigateToTocList(issueId, publicationId)
    }

    override val openIssueMoreInfo = { issueId: Int, publicationId: Int ->
        magazineProfileInteractor.trackOpenIssueMoreInfoEvent(issueId, publicationId)
        // The button is set up from the intent, before the issue's details have loaded.
        if (::issueDetailView.isInitialized) {
            navigator.navigateToIssueMoreDetail(
                BundleBuilder("COVER_EXTRA_ISSUE_DETAIL" to issueDetailView)
            )
        }
    }

    override val openRecommendationsList = { title: String, issueId: Int ->
        navigator.navigateToRecommendationsIssueList(title, issueId)
    }

    override val openPublicationIssueList = { publicationId: Int, issueId: Int ->
        navigator.navigateToPublicationIssueList(
            R.string.recent_issues,
            R.string.special_issues,
            publicationId,
            issueId
        )
    }

    /**
     * Tracks the profile open and shows the details, then the recent issues (code "0") and special
     * issues (code "1") when their lists are non-empty; the issues ghost view is hidden whether or
     * not any list was shown.
     */
    private fun showIssueData(issueDetailView: IssueDetailView) {
        trackEventOpenIssueProfile(issueDetailView)
        view.showIssueData(issueDetailView)
        showRecentIssues(issueDetailView)
        showSpecialIssues(issueDetailView)
        view.hideIssuesListGhostModeView()
    }

    private fun showRecentIssues(issueDetailView: IssueDetailView) {
        if (!issueDetailView.recentIssueList.isNullOrEmpty()) {
            IssueCollection(issueDetailView.recentIssueList).apply {
                this.code = "0"
                view.showRecentIssuesList(this)
            }
        }
    }

    private fun showSpecialIssues(issueDetailView: IssueDetailView) {
        if (!issueDetailView.specialIssueList.isNullOrEmpty()) {
            IssueCollection(issueDetailView.specialIssueList).apply {
                this.code = "1"
                view.showSpecialIssuesList(this)
            }
        }
    }

    /**
     * A coupon on the default subscription's price switches to the discount display, but only
     * outside Google purchases. Otherwise several subscriptions show the cheapest tax-inclusive
     * price as "From ...", and a single subscription shows its price text, per-issue price and VAT
     * flag.
     */
    private fun showClassicBasedSubscriptionInfo() {
        val issueDetailView = issueDetailView
        val credits = issueDetailView.defaultSubscriptionView?.product?.credits ?: 0
        val coupon = issueDetailView.defaultSubscriptionView?.price?.coupon
        if (coupon != null && !isGooglePurchase()) {
            showDiscountMagazineSubscriptionPrice(credits)
        } else {
            if (isMultiSubscription(issueDetailView)) {
                // Example: tax-inclusive prices 9.99 and 4.99 select 4.99, which is formatted with
                // that subscription's currency code (an empty code when it has none) and wrapped
                // as "From <price>". isMultiSubscription already guarantees at least two entries,
                // so minByOrNull returns a value here.
                issueDetailView.subscriptionViews.minByOrNull { subscription -> subscription.price.taxInclusiveDisplayPrice }
                    ?.let { subscription ->
                        val formattedPrice = (subscription.price.currencyCode ?: "").formatPrice(subscription.price.taxInclusiveDisplayPrice)
                        val formattedMinPrice = String.format("From %s", formattedPrice)
                        val subscribeButtonLabel = resources.getFormattedString(R.string.subscribe_button)
                        view.render(
                            IssueViewState.SubscriptionStatus(
                                title = subscribeButtonLabel,
                                regularPrice = formattedMinPrice,
                                issuesCount = credits
                            )
                        )
                    }
            } else {
                val defaultSubscriptionView = issueDetailView.defaultSubscriptionView
                val pricePerIssue = defaultSubscriptionView?.getPricePerIssue()
                val subscribeButtonLabel = resources.getFormattedString(R.string.subscribe_button)
                // hasVat is passed as true or null: takeIf turns false into null, so the view only
                // ever receives a positive flag.
                view.render(
                    IssueViewState.SubscriptionStatus(
                        title = subscribeButtonLabel,
                        regularPrice = defaultSubscriptionView?.priceText,
                        issuesCount = credits,
                        pricePerIssue = pricePerIssue,
                        hasVat = defaultSubscriptionView?.hasVat?.takeIf { it }
                    )
                )
            }
        }
    }

    /**
     * Walks down from the default subscription to its price and coupon; a null at any level
     * renders nothing. A coupon with a name also shows the promo box. Mini-subscription coupons
     * show the discount text with an issue count; other coupons compare the prices before and
     * after the coupon.
     */
    private fun showDiscountMagazineSubscriptionPrice(credits: Int) {
        val issueDetailView = issueDetailView
        issueDetailView.defaultSubscriptionView?.let { subscription ->
            subscription.price?.let { price ->
                price.coupon?.let { coupon ->
                    if (coupon.name != null) {
                        view.showPromoBox(coupon.name!!)
                    }
                    if (coupon.isMiniSubscription()) {
                        // The issue count comes from the coupon's amountOne converted to Int.
                        // Example: amountOne 3 with discount text "X" gives the price line "X / 3
                        // issues". Without discount text nothing is rendered.
                        val creditsNumber = coupon.amountOne.toInt()
                        subscription.discountPriceText?.let { discountPriceText ->
                            val contentDescription =
                                String.format("%d issues", creditsNumber)
                            val formattedContentDescription = discountPriceText + " / " + contentDescription
                            val subscribeButtonLabel = resources.getFormattedString(R.string.subscribe_button)
                            view.render(
                                IssueViewState.SubscriptionStatus(
                                    title = subscribeButtonLabel,
                                    regularPrice = formattedContentDescription
                                )
                            )
                        }
                    } else {
                        val oldPrice = price.displayPrice
                        val newPrice = price.displayPriceAfterCoupon
                        val pricePerIssue = subscription.getPricePerIssue()
                        // When the coupon changes the price, the discounted text goes out as
                        // regularPrice and the undiscounted text as oldPrice; when both prices are
                        // equal, only the undiscounted text is sent. Both variants carry the
                        // per-issue price, the credits and the VAT flag.
                        if (oldPrice != newPrice) {
                            val subscribeButtonLabel = resources.getFormattedString(R.string.subscribe_button)
                            view.render(
                                IssueViewState.SubscriptionStatus(
                                    title = subscribeButtonLabel,
                                    regularPrice = subscription.discountPriceText,
                                    oldPrice = subscription.priceText,
                                    pricePerIssue = pricePerIssue,
                                    issuesCount = credits,
                                    hasVat = subscription.hasVat
                                )
                            )
                        } else {
                            val subscribeButtonLabel = resources.getFormattedString(R.string.subscribe_button)
                            view.render(
                                IssueViewState.SubscriptionStatus(
                                    title = subscribeButtonLabel,
                                    regularPrice = subscription.priceText,
                                    issuesCount = credits,
                                    pricePerIssue = pricePerIssue,
                                    hasVat = subscription.hasVat
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    // Coupons of type 3 give a fixed number of issues.
    private fun PriceView.CouponView.isMiniSubscription(): Boolean {
        return type == 3
    }

    /**
     * Divides the receiver's regularPrice by an issue count taken from the details' numIssues when
     * it is positive, otherwise from the default subscription product's credits. A count of 0
     * returns an empty string before any division. Example: regularPrice 24.0 with numIssues 12
     * gives 2.0, shown as "(<formatted 2.0>/<per-issue unit>)".
     */
    private fun SubscriptionView.getPricePerIssue(): String {
        val issueDetailView = issueDetailView
        val credits = if (issueDetailView.numIssues > 0) {
            issueDetailView.numIssues
        } else {
            issueDetailView.defaultSubscriptionView?.product?.credits ?: 0
        }

        if (credits == 0) return ""

        val subscriptionPriceQty = price.regularPrice

        return "(${price.currencyCode?.formatPrice(
            subscriptionPriceQty / credits
        )}/${resources.getFormattedString(R.string.price_per_issue_unit)})"
    }

    /**
     * Formats the amount with the currency code, or returns an empty string when the code is null.
     */
    private fun formatPrice(currencyCode: String?, price: Double): String {
        return currencyCode?.formatPrice(price) ?: ""
    }

    /**
     * A single subscription is shown with its own offer, and a free trial wins over an
     * introductory price when it has both. With zero or several subscriptions, a free trial on any
     * of them wins, then an introductory price on any, then the plain multi-option display.
     * Example: two subscriptions where one has a non-empty freeTrialPeriod lead to
     * showMultiSubWithFreeTrialOffer.
     */
    private fun showTimeBasedSubscriptionInfo() {
        val subscriptions = issueDetailView.subscriptionViews
        val offerWithFreeTrial = subscriptions.any { !it.freeTrialPeriod.isNullOrEmpty() }
        val offerWithIntroPrice = subscriptions.any { it.introductoryPrice != null }
        when {
            subscriptions.size == 1 -> {
                when {
                    offerWithFreeTrial -> showSingleSubWithFreeTrialOffer(subscriptions.first())
                    offerWithIntroPrice -> showSingleSubWithIntroductoryPriceOffer(subscriptions.first())
                    else -> showSingleSubWithoutOffer(subscriptions.first())
                }
            }
            offerWithFreeTrial -> showMultiSubWithFreeTrialOffer()
            offerWithIntroPrice -> showMultiSubWithIntroductoryPriceOffer(subscriptions)
            else -> showMultiSubWithoutOffer()
        }
    }

    /**
     * Needs both subscriptionPeriod and freeTrialPeriod; if either is missing, the gap is logged
     * and the Empty error dialog is shown instead of the offer.
     */
    private fun showSingleSubWithFreeTrialOffer(singleSubscription: SubscriptionView) {
        val oldPrice = formatPrice(singleSubscription.price.currencyCode, singleSubscription.price.displayPrice)
        if (singleSubscription.subscriptionPeriod != null && singleSubscription.freeTrialPeriod != null) {
            val subscribeButtonLabel = resources.getFormattedString(R.string.issue_profile_free_trial_button)
            // The trial period is lowercased with the default locale and put into the label, and
            // any run of whitespace in the result is collapsed to one space. The same lowercased
            // period is sent as offerPrice.
            val freeTrialLabel = resources.getFormattedString(
                R.string.issue_profile_time_based_free_trial_label,
                singleSubscription.freeTrialPeriod?.lowercase(Locale.getDefault())
            ).replace(Regex("\\s+"), " ")
            val freeTrialPeriod = singleSubscription.freeTrialPeriod?.lowercase(Locale.getDefault())
            // The regular price line is built from displayPrice formatted with the currency, the
            // subscription period and an empty third argument.
            val pricePerSubscriptionPeriod = resources.getFormattedString(
                R.string.issue_profile_time_based_price_label,
                oldPrice,
                singleSubscription.subscriptionPeriod,
                ""
            )
            // The free-trial variant of the auto-renewal disclaimer wraps the shared disclaimer
            // text.
            val disclaimer = resources.getFormattedString(
                R.string.multisubscription_autorenewal_disclaimer_freetrial_param,
                resources.getFormattedString(R.string.autorenewal_disclaimer)
            )
            view.render(
                IssueViewState.SubscriptionStatus(
                    title = subscribeButtonLabel,
                    regularPeriod = pricePerSubscriptionPeriod,
                    regularPrice = oldPrice,
                    disclaimerText = disclaimer,
                    offerPeriod = freeTrialLabel,
                    offerPrice = freeTrialPeriod,
                    hasOffer = true
                )
            )
        } else {
            Log.e(TAG, "Some information about the free trial option appears to be missing")
            view.render(
                IssueViewState.Error(
                    DialogState.Empty
                )
            )
        }
    }

    /**
     * Needs the introductory price, the introductory offer period and the subscription period; if
     * any is missing, the Empty error dialog is shown. Both prices are formatted with the currency
     * code and are null when the code is null.
     */
    private fun showSingleSubWithIntroductoryPriceOffer(singleSubscription: SubscriptionView) {
        val introductoryPrice: Double? = singleSubscription.introductoryPrice
        if (introductoryPrice != null && singleSubscription.introductoryOfferPeriod != null && singleSubscription.subscriptionPeriod != null) {
            val formattedIntroductoryPrice: String? =
                singleSubscription.price.currencyCode?.formatPrice(introductoryPrice)
            val formattedCurrentPrice: String? =
                singleSubscription.price.currencyCode?.formatPrice(singleSubscription.price.regularPrice)

            // A recurrent offer's text includes the subscription period along with the
            // introductory price and offer period; a one-off offer's text has only the price and
            // offer period.
            val priceAfterOffer = if (singleSubscription.isRecurrentPaymentOffer) {
                resources.getFormattedString(
                    R.string.issue_profile_time_based_recurrent_payment,
                    formattedIntroductoryPrice,
                    singleSubscription.subscriptionPeriod,
                    singleSubscription.introductoryOfferPeriod
                )
            } else {
                resources.getFormattedString(
                    R.string.issue_profile_time_based_single_payment,
                    formattedIntroductoryPrice,
                    singleSubscription.introductoryOfferPeriod
                )
            }
            val subscribeButtonLabel = resources.getFormattedString(R.string.subscribe_button)
            val pricePerSubscriptionPeriod = resources.getFormattedString(
                R.string.issue_profile_time_based_price_label,
                formattedCurrentPrice,
                singleSubscription.subscriptionPeriod,
                ""
            )
            val disclaimer = resources.getFormattedString(
                R.string.multisubscription_autorenewal_disclaimer_param,
                resources.getFormattedString(R.string.autorenewal_disclaimer)
            )
            view.render(
                IssueViewState.SubscriptionStatus(
                    title = subscribeButtonLabel,
                    regularPeriod = pricePerSubscriptionPeriod,
                    disclaimerText = disclaimer,
                    regularPrice = formattedCurrentPrice,
                    offerPeriod = priceAfterOffer,
                    offerPrice = formattedIntroductoryPrice,
                    hasOffer = true
                )
            )
        } else {
            view.render(
                IssueViewState.Error(
                    DialogState.Empty
                )
            )
        }
    }

    /**
     * Example: displayPrice 4.99 with subscriptionPeriod "month" gives the description "<formatted
     * 4.99> | month"; the issue count comes from the product's credits.
     */
    private fun showSingleSubWithoutOffer(singleSubscription: SubscriptionView) {
        val oldPrice = formatPrice(singleSubscription.price.currencyCode, singleSubscription.price.displayPrice)
        val subscribeOptionDescription = "${formatPrice(singleSubscription.price.currencyCode, singleSubscription.price.displayPrice)} | ${singleSubscription.subscriptionPeriod}"
        val subscribeButtonText = resources.getFormattedString(R.string.subscribe_button)
        val credits = singleSubscription.product.credits
        val autoRenewalDisclaimer = resources.getFormattedString(
            R.string.multisubscription_autorenewal_disclaimer_param,
            resources.getFormattedString(R.string.autorenewal_disclaimer)
        )
        view.render(
            IssueViewState.SubscriptionStatus(
                title = subscribeButtonText,
                regularPeriod = subscribeOptionDescription,
                regularPrice = oldPrice,
                disclaimerText = autoRenewalDisclaimer,
                issuesCount = credits,
                hasOffer = false
            )
        )
    }

    /**
     * Several subscriptions with a free trial show a fixed multi-subscription disclaimer in place
     * of a price.
     */
    private fun showMultiSubWithFreeTrialOffer() {
        view.render(
            IssueViewState.SubscriptionStatus(
                title = resources.getFormattedString(R.string.issue_profile_free_trial_button),
                regularPrice = resources.getFormattedString(R.string.subscription_multiple_free_trial_disclaimer),
                hasOffer = true
            )
        )
    }

    /**
     * Picks the subscription with the highest displayPrice, taking the first one on ties, and
     * shows its formatted price in the "from" string. Example: prices 4.99 and 9.99 choose 9.99.
     * An empty list makes maxOrNull null and nothing is rendered.
     */
    private fun showMultiSubWithIntroductoryPriceOffer(subscriptions: List<SubscriptionView>) {
        val subscriptionView = subscriptions
            .map { it.price.displayPrice }
            .maxOrNull()
            ?.let { maxIntroductoryPrice ->
                subscriptions.first { it.price.displayPrice == maxIntroductoryPrice }
            }
        subscriptionView?.let {
            val introductoryPriceText = formatPrice(it.price.currencyCode, it.price.displayPrice)
            view.render(
                IssueViewState.SubscriptionStatus(
                    title = resources.getFormattedString(R.string.subscribe_button),
                    regularPrice = resources.getFormattedString(
                        R.string.multisubscription_option_from,
                        introductoryPriceText
                    )
                )
            )
        }
    }

    private fun showMultiSubWithoutOffer() {
        view.render(
            IssueViewState.SubscriptionStatus(
                title = resources.getFormattedString(R.string.subscribe_button),
                regularPrice = resources.getFormattedString(R.string.subscribe_options_title)
            )
        )
    }

    private fun trackEventOpenIssueProfile(issueDetailView: IssueDetailView) {
        magazineProfileInteractor.trackOpenIssueProfileEvent(
            issueId = issueDetailView.issueId,
            publicationId = issueDetailView.publicationId,
            publicationName = issueDetailView.publicationName,
            originScreen = view.originScreen
        )
    }

    /**
     * When the issue on screen is not the publication's latest, onConfirmSubscription is handed to
     * the view's warning dialog along with the latest cover (an empty string if unknown), instead
     * of being run. For the latest issue it runs at once.
     */
    private fun shouldShowLatestIssueWarning(issueDetailView: IssueDetailView, onConfirmSubscription: () -> Unit) {
        if (!isShowingLatestIssue(issueDetailView)) {
            view.showMagazineSubscriptionWarningDialog(
                issueDetailView.publicationName,
                issueDetailView.latestIssueCover.orEmpty(),
                onConfirmSubscription
            )
        } else {
            onConfirmSubscription.invoke()
        }
    }

    /**
     * A null latestIssueId counts as not latest, so the warning is shown. Example: issueId 42 with
     * latestIssueId 42 gives true, and with latestIssueId null it gives false.
     */
    private fun isShowingLatestIssue(issueDetailView: IssueDetailView): Boolean {
        val issueId = issueDetailView.issueId
        val issueIndex = issueDetailView.latestIssueId
        return issueIndex != null && issueId == issueIndex
    }

    /**
     * True only for two or more subscription views; one or none count as a single subscription.
     */
    private fun isMultiSubscription(issueDetailView: IssueDetailView) = issueDetailView.subscriptionViews.size > 1

    /**
     * Single-issue clicks are tracked with no product, an empty frequency and no campaign code,
     * whatever the issue's subscriptions are.
     */
    private fun trackClickSingleIssuePurchase(issueDetailView: IssueDetailView) {
        magazineProfileInteractor.trackClickPurchase(
            issueId = issueDetailView.issueId,
            publicationId = issueDetailView.publicationId,
            type = issueDetailView.type,
            name = issueDetailView.publicationName,
            product = null,
            frequency = "",
            purchaseMode = PurchaseMode.SINGLE_ISSUE,
            campaignCode = null,
            sourceScreen = view.sourceScreen
        )
    }

    /**
     * The event is sent only when a default subscription exists, mapped to a DTO through
     * issueMapper; without one no event is sent.
     */
    private fun trackClickSubscriptionPurchase(issueDetailView: IssueDetailView, campaignCode: String?) {
        val subscriptionView = issueDetailView.defaultSubscriptionView
        if (subscriptionView != null) {
            magazineProfileInteractor.trackClickPurchase(
                issueId = issueDetailView.issueId,
                publicationId = issueDetailView.publicationId,
                type = issueDetailView.type,
                name = issueDetailView.publicationName,
                product = issueMapper.mapToSubscriptionDto(subscriptionView),
                frequency = issueDetailView.frequency,
                purchaseMode = PurchaseMode.SUBSCRIPTION,
                campaignCode = campaignCode,
                sourceScreen = view.sourceScreen
            )
        }
    }

    private fun trackStartPurchase() {
        magazineProfileInteractor.trackStartPurchase()
    }

    /**
     * Asks whether purchase is allowed for the ordered issue. When it is, OrderVerifiedHandler
     * refreshes both statuses before opening the thank-you page; when it is not, or the check
     * fails, the thank-you page opens at once with the order and promotion type. Idle is rendered
     * first in each branch.
     */
    private fun verifyOrderResponse(orderResultView: OrderResultView, promoType: PromotionType?) {
        runTask(
            block = { purchaseInteractor.isPurchaseAllowed(
                issueId = orderResultView.issueId,
                publicationId = orderResultView.publicationId
            ) },
            onSuccess = { isPurchaseAllowed ->
                view.render(IssueViewState.Idle)
                when {
                    isPurchaseAllowed -> {
                        OrderVerifiedHandler(orderResultView, promoType).invoke(true)
                    }
                    else -> {
                        navigator.navigateToThankYouPage(BundleBuilder(
                            "EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                            "EXTRA_ORDER_PROMO_TYPE" to promoType
                        ))
                    }
                }
            },
            onError = {
                view.render(IssueViewState.Idle)
                navigator.navigateToThankYouPage(
                    BundleBuilder(
                        "EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                        "EXTRA_ORDER_PROMO_TYPE" to promoType
                    )
                )
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Subscription orders show the latest issue's name and cover, as empty strings when missing,
     * and the given credit count; the amount and currency come from the order response, with an
     * empty currency code when the response has none.
     */
    private fun mapOrderResultViewSubscription(
        orderResultView: IssueDetailView,
        response: OrderResponseDto,
        subCredits: Int
    ): OrderResultView {
        return OrderResultView(
            isSinglePurchase = false,
            publicationId = orderResultView.publicationId,
            issueId = orderResultView.issueId,
            issueLegacyId = orderResultView.issueLegacyId,
            publicationName = orderResultView.publicationName,
            issueName = orderResultView.latestIssueName.orEmpty(),
            coverImage = orderResultView.latestIssueCover.orEmpty(),
            numberOfIssues = subCredits,
            orderAmount = response.total,
            currencyCode = response.currency?.code.orEmpty()
        )
    }

    /**
     * Unlike the subscription mapping, this one uses the issue's own name and cover, and
     * numberOfIssues defaults to 1.
     */
    private fun mapOrderResultViewSingleIssue(
        orderResultView: IssueDetailView,
        subResult: OrderResponseDto,
        subCredits: Int = 1
    ): OrderResultView {
        return OrderResultView(
            isSinglePurchase = true,
            publicationId = orderResultView.publicationId,
            issueId = orderResultView.issueId,
            issueLegacyId = orderResultView.issueLegacyId,
            publicationName = orderResultView.publicationName,
            issueName = orderResultView.issueName,
            coverImage = orderResultView.coverImage,
            numberOfIssues = subCredits,
            orderAmount = subResult.total,
            currencyCode = subResult.currency?.code.orEmpty()
        )
    }

    /**
     * Signed-out users go to sign-in. For signed-in users the button flips at once and flips back
     * if the request fails: an existing follow record is deleted, otherwise a new one is added.
     * Adding needs the details, so before they load the click does nothing.
     */
    override fun onClickFollowPublicationButton() {
        if (userManagerRepository.isUserLogged()) {
            val currentFollowItem = followItemEntity
            if (currentFollowItem != null) {
                view.showFollowPublication(false)
                // On success the record is cleared, so the next click adds a follow again, and the
                // view's storefront is updated with 1001; on failure the followed button comes
                // back, with the Retrying dialog for network errors or the Error dialog otherwise.
                runTask(
                    block = { DeleteFollowItemTask(currentFollowItem)() },
                    onSuccess = {
                        followItemEntity = null
                        view.updateStorefront(1001)
                    },
                    onError = {
                        view.showFollowPublication(true)
                        if (it.isNetworkError()) {
                            view.render(IssueViewState.Error(DialogState.Retrying))
                        } else {
                            view.render(IssueViewState.Error(DialogState.Error))
                        }
                    },
                    dispatchers = coroutineDispatchers
                )
            } else {
                // Adding uses the publication's first category, so categories must not be empty;
                // the first returned entity becomes the stored record and the storefront is
                // updated with 1000.
                if (::issueDetailView.isInitialized) {
                    view.showFollowPublication(true)
                    runTask(
                        block = {
                            val resourceType = ResourceType.PublicationResource(
                                publicationName = issueDetailView.publicationName,
                                categoryId = issueDetailView.categories.first().id,
                                sourceScreen = view.sourceScreen
                            )
                            followItemInteractor.addFollowItem(resourceType, issueDetailView.publicationId)
                        },
                        onSuccess = {
                            followItemEntity = it.first()
                            view.updateStorefront(1000)
                        },
                        onError = {
                            view.showFollowPublication(false)
                            if (it.isNetworkError()) {
                                view.render(IssueViewState.Error(DialogState.Retrying))
                            } else {
                                view.render(IssueViewState.Error(DialogState.Error))
                            }
                        },
                        dispatchers = coroutineDispatchers
                    )
                }
            }
        } else
            navigator.navigateToSignInForResult(
                resources.getFormattedString(R.string.start_reading),
                resources.getFormattedString(R.string.an_value_payment_info_source_screen_settings)
            )
    }

    /**
     * Lookup by id alone, with a resource built only from the source screen; signed-out users get
     * no request. Success keeps the first record, or null for an empty result, and shows followed
     * only when the result is non-empty; failure clears the record and shows not followed.
     */
    private fun getFollowPublication(publicationId: Int) {
        if (userManagerRepository.isUserLogged()) {
            runTask(
                block = {
                    val resourceType = ResourceType.PublicationResource(
                        view.sourceScreen
                    )
                    followItemInteractor.getFollowStatus(resourceType, publicationId)
                },
                onSuccess = {
                    followItemEntity = it.firstOrNull()
                    view.showFollowPublication(it.isNotEmpty())
                },
                onError = {
                    followItemEntity = null
                    view.showFollowPublication(false)
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Same handling as the id overload, but the resource carries the publication name and first
     * category, so the details must be loaded and categories must not be empty.
     */
    private fun getFollowPublication(issueDetailView: IssueDetailView) {
        if (userManagerRepository.isUserLogged()) {
            runTask(
                block = {
                    val resourceType = ResourceType.PublicationResource(
                        publicationName = issueDetailView.publicationName,
                        categoryId = issueDetailView.categories.first().id,
                        sourceScreen = view.sourceScreen
                    )
                    followItemInteractor.getFollowStatus(resourceType, issueDetailView.publicationId)
                },
                onSuccess = {
                    followItemEntity = it.firstOrNull()
                    view.showFollowPublication(it.isNotEmpty())
                },
                onError = {
                    followItemEntity = null
                    view.showFollowPublication(false)
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    /**
     * Without a price the button gets a null title. A free price gets the free-purchase label and
     * isFree; a paid one gets the buy label. hasVat is passed only when it is true, otherwise
     * null.
     */
    private fun showSinglePurchaseInfo(price: PriceView?) {
        if (price != null) {
            if (price.isFree) {
                val buttonLabel = resources.getFormattedString(R.string.free_purchase_button)
                view.render(
                    IssueViewState.SingleIssueStatus(
                        title = buttonLabel,
                        price = price.priceText,
                        hasVat = price.hasVat.takeIf { it == true },
                        isFree = true
                    )
                )
            } else {
                val buttonLabel = resources.getFormattedString(R.string.buy_button)
                view.render(
                    IssueViewState.SingleIssueStatus(
                        title = buttonLabel,
                        price = price.priceText,
                        hasVat = price.hasVat.takeIf { it == true }
                    )
                )
            }
        } else {
            view.render(IssueViewState.SingleIssueStatus(null))
        }
    }

    /**
     * Opens sign-in with the view's sign-in title and source screen; the purchase and access flows
     * use it when no user is logged in.
     */
    private val requestAuthorization: () -> Unit = {
        navigator.navigateToSignInForResult(view.signInTitle, view.sourceScreen)
    }

    override fun enablePurchaseListeners() {
        giapListenersEnabled = true
    }

    fun disablePurchaseListeners() {
        giapListenersEnabled = false
    }

    /**
     * Billing updates reach PurchasePresenter only while the listeners are enabled; otherwise they
     * are dropped here.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (giapListenersEnabled) {
            super.onPurchasesUpdated(billingResult, purchases)
        }
    }

    /**
     * Asked of the interactor on each call rather than cached.
     */
    fun isGooglePurchase() = magazineProfileInteractor.shouldHandleGooglePurchase()

    /**
     * Clears loading with Idle first. The mobile-data check comes before the network check and
     * shows its dialog only when both ids are known, passing them along; without ids only Idle is
     * rendered. Network errors then get the Retrying dialog, and anything else the Paused dialog.
     */
    internal fun handleError(e: Throwable, publicationId: Int? = null, issueId: Int? = null) {
        view.render(IssueViewState.Idle)
        when {
            e.isMobileDataNotAllowedError() -> {
                if (publicationId != null && issueId != null)
                    view.render(
                        IssueViewState.Error(
                            DialogState.Success,
                            publicationId,
                            issueId
                        )
                    )
            }
            e.isNetworkError() -> view.render(IssueViewState.Error(DialogState.Retrying))
            else -> view.render(IssueViewState.Error(DialogState.Paused))
        }
    }

    /**
     * Another handler for a finished Google purchase: it renders Loading(false), submits the order
     * through sendZenithOrder, then verifies it with a promotion type chosen by purchaseMode.
     */
    inner class GooglePurchaseUpdatedHandler : (GooglePurchase, Date) -> Unit {
        override fun invoke(googlePurchase: GooglePurchase, transactedDate: Date) {
            view.render(IssueViewState.Loading(false))
            runTask({ sendZenithOrder(transactedDate, googlePurchase) },
                onSuccess = VerifyOrderSuccessHandler(googlePurchase),
                onError = PurchaseErrorHandler(),
                dispatchers = coroutineDispatchers)
        }

        inner class VerifyOrderSuccessHandler(private val googlePurchase: GooglePurchase) : (OrderResultView) -> Unit {
            override fun invoke(orderResultView: OrderResultView) {
                // For subscriptions, first throws NoSuchElementException when no subscription's
                // SKU matches the purchase's productId; in other modes verification gets a null
                // promotion type.
                val promotionType = when (purchaseMode) {
                    // the purchased subscription is the one whose SKU matches the Play product
                    PurchaseMode.SUBSCRIPTION -> issueDetailView.subscriptionViews.first {
                        it.price.sku == googlePurchase.productId
                        }.promotionType()
                    else -> null
                }
                verifyOrderResponse(orderResultView, promotionType)
            }
        }

        /**
         * Logs the failure, clears loading, then shows the Retrying dialog for network errors or
         * the Empty error dialog otherwise.
         */
        inner class PurchaseErrorHandler : (Throwable) -> Unit {
            override fun invoke(it: Throwable) {
                Log.e(TAG, "Unexpected error in POST order [Google Play flow]", it)
                view.render(IssueViewState.Idle)
                if (isNetworkError(it)) {
                    view.render(IssueViewState.Error(DialogState.Retrying))
                } else {
                    view.render(IssueViewState.Error(DialogState.Empty))
                }
            }
        }
    }

    /**
     * Shows loading while the interactor opens the reader for the current issue with the checkout
     * flag; success clears loading, and failure goes through handleError with both ids.
     */
    inner class OpenReaderHandler : (Boolean) -> Unit {
        override fun invoke(isCheckout: Boolean) {
            view.render(IssueViewState.Loading())
            runTask({
                magazineProfileInteractor.openReader(
                    issueDetailView.issueId,
                    issueDetailView.publicationId,
                    isCheckout)
            },
                onSuccess = OpenReaderSuccessHandler(),
                onError = OpenReaderErrorHandler(),
                dispatchers = coroutineDispatchers)
        }

        inner class OpenReaderSuccessHandler : (Unit) -> Unit {
            override fun invoke(it: Unit) {
                view.render(IssueViewState.Idle)
            }
        }

        inner class OpenReaderErrorHandler : (Throwable) -> Unit {
            override fun invoke(it: Throwable) {
                handleError(it, issueDetailView.publicationId, issueDetailView.issueId)
            }
        }
    }

    /**
     * After the view confirms the checkout, the single-issue status is fetched again with
     * callbacks: success clears loading and opens the reader when shouldOpenReader is set, and
     * failure only clears loading. Inside this class the constructor's issueDetailView shadows the
     * presenter's field.
     */
    inner class CheckoutStatusHandler(private val issueDetailView: IssueDetailView,
                                      private val shouldOpenReader: Boolean) : (Boolean) -> Unit {
        override fun invoke(isHandler: Boolean) {
            view.confirmMagazineCheckout()
            getSingleIssueStatus(issueDetailView = issueDetailView,
                onSuccess = CheckoutStatusSuccessHandler(),
                onError = CheckoutStatusFailureHandler())
        }

        inner class CheckoutStatusSuccessHandler : (IssueState) -> Unit {
            override fun invoke(it: IssueState) {
                view.render(IssueViewState.Idle)
                if(shouldOpenReader){
                    openReader.invoke(true)
                }
            }
        }

        inner class CheckoutStatusFailureHandler : () -> Unit {
            override fun invoke() {
                view.render(IssueViewState.Idle)
            }
        }
    }

    /**
     * Subscription click that receives the campaign code as source. Signed in: a subscribed user
     * gets the read-latest-issue dialog, and others are routed by state. Signed out: access-based
     * subscriptions ask for sign-in at once, several subscriptions go to the state routing, and a
     * single subscription asks for sign-in only after the latest-issue check.
     */
    inner class SubscriptionClickHandler : (String) -> Unit {
        override fun invoke(source: String) {
            purchaseMode = PurchaseMode.SUBSCRIPTION
            trackClickSubscriptionPurchase(issueDetailView, source)
            if (userManagerRepository.isUserLogged()) {
                if (subscriptionState is ValidationState.SubscribedState) {
                    view.openReadLatestIssueDialog(issueDetailView)
                } else {
                    selectSubscriptionState(subscriptionState, source)
                }
            } else {
                if (subscriptionState is ValidationState.AccessState) {
                    requestAuthorization.invoke()
                } else if (isMultiSubscription(issueDetailView)) {
                    selectSubscriptionState(subscriptionState, source)
                } else {
                    shouldShowLatestIssueWarning(issueDetailView, RequestAuthorizationAction())
                }
            }
        }

        inner class RequestAuthorizationAction : () -> Unit {
            override fun invoke() {
                requestAuthorization.invoke()
            }
        }
    }

    /**
     * Re-runs both status checks in one task and, once that task succeeds, opens the thank-you
     * page with the order and promotion type given to the constructor.
     */
    inner class OrderVerifiedHandler(private val orderResultView: OrderResultView?,
                                     private val promotionType: PromotionType?) : (Boolean) -> Unit {
        override fun invoke(isVerified: Boolean) {
            // refresh both statuses before leaving for the thank-you page
            runTask({
                getSingleIssueStatus(issueDetailView)
                getSubscriptionStatus(issueDetailView)
            },
                onSuccess = NavigateToThankYouAction(),
                dispatchers = coroutineDispatchers)
        }

        inner class NavigateToThankYouAction : (Unit) -> Unit {
            override fun invoke(it: Unit) {
                view.render(IssueViewState.Idle)
                navigator.navigateToThankYouPage(
                    BundleBuilder("EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                        "EXTRA_ORDER_PROMO_TYPE" to promotionType))
            }
        }
    }

    /**
     * Deletes this publication's single follow record by id; the resource is built from the loaded
     * details and their first category, so it needs issueDetailView and a non-empty category list.
     */
    inner class DeleteFollowItemTask(private val followItem: FollowItemEntity) {
        suspend operator fun invoke() = followItemInteractor.deleteFollowItem(listOf(followItem.id),
            ResourceType.PublicationResource(issueDetailView.publicationName,
                issueDetailView.categories.first().id,
                view.sourceScreen),
            listOf(issueDetailView.publicationId))
    }
}
