/*
 * Drives the thank-you screen shown after a purchase. setOrderDetailData stores the completed
 * order and picks the single-issue or subscription layout, and every later action reads that
 * stored order. Opening the reader calls the issue reader interactor inside runTask, and failures
 * map to view error calls. Reader events from the SDK are filtered so only those for the stored
 * issue take effect. Tracking calls pass order fields to the thank-you and recommendation
 * interactors, each inside runTask with the injected dispatchers.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.util.Log
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import com.calnovo.baseapplication.gigya.util.isMobileDataNotAllowedError
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.domain.RecommendationInteractor
import com.calnovo.baseapplication.issue.domain.thankyou.ThankYouInteractor
import com.calnovo.baseapplication.magazine.contract.IssueDataView
import com.calnovo.baseapplication.magazine.contract.PurchaseTrackingView
import com.calnovo.baseapplication.issue.model.OrderResultView
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.services.model.PromotionType

class ThankYouPresenter(
    private val thankYouInteractor: ThankYouInteractor,
    private val view: IssueDataView,
    private val navigator: AppNavigator,
    private val calnovoSdkInteractor: IssueReader,
    private val recommendationsInteractor: RecommendationInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(), PurchaseTrackingView {

    /**
     * Only setOrderDetailData assigns this. Any click, reader callback or tracking call made
     * before it throws UninitializedPropertyAccessException, so that call must come first.
     */
    private lateinit var orderResultView: OrderResultView

    private fun handleReaderException(exception: Throwable) {
        // Network failures go to the network-error view, and every other throwable falls back to
        // the generic error.
        when {
            isNetworkError(exception) -> view.onNetworkError()
            else -> view.onUnexpectedError()
        }
    }

    override fun clickOnBackToShopButton() {
        navigator.navigateToHomeAndSelectShopTab(1010)
    }

    override fun clickOnReadButton() {
        // Loading is shown here and hidden in both the success and error callbacks, so neither
        // outcome leaves it visible.
        view.showLoading()
        runTask(
            block = {
                calnovoSdkInteractor.openReader(
                    orderResultView.publicationId,
                    orderResultView.issueId
                )
            },
            onSuccess = {
                view.hideLoading()
                navigator.closeScreen()
            },
            onError = {
                view.hideLoading()
                if (isMobileDataNotAllowedError(it)) {
                    // The mobile-data refusal is passed back with the issue ids so the view can
                    // act on that exact download. It is checked first, so this case never reaches
                    // handleReaderException.
                    view.showForbiddenDownloadError(
                        it,
                        orderResultView.publicationId,
                        orderResultView.issueId
                    )
                } else {
                    handleReaderException(it)
                }
            },
            dispatchers = coroutineDispatchers
        )
    }

    /**
     * Loading is hidden for any issue. The SDK listener is dropped and the error shown only when
     * both ids match the stored order. For example, a failure for issue 7 while the order holds
     * issue 9 only hides loading.
     */
    override fun onReaderOpenError(publicationId: Int, issueId: Int, exception: Throwable) {
        Log.e(ThankYouPresenterTags.TAG, "onReaderOpenError", exception)
        view.hideLoading()
        if (orderResultView.publicationId == publicationId && orderResultView.issueId == issueId) {
            view.unRegisterFromSdkEvents()
            handleReaderException(exception)
        }
    }

    /**
     * Like onReaderOpenError, this ignores ids other than the stored order's and unregisters from
     * SDK events before opening. The read event is tracked only after a successful open. Any
     * failure goes to the generic error, with no network or mobile-data check.
     */
    fun openReader(publicationId: Int, issueId: Int) {
        view.hideLoading()
        if (orderResultView.publicationId == publicationId && orderResultView.issueId == issueId) {
            view.unRegisterFromSdkEvents()
            runTask(
                block = { calnovoSdkInteractor.openReader(orderResultView.publicationId, orderResultView.issueId) },
                onSuccess = {
                    trackReadEventYusp(publicationId, issueId)
                    navigator.closeScreen()
                },
                onError = {
                    view.onUnexpectedError()
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    override fun setOrderDetailData(orderResultView: OrderResultView) {
        this.orderResultView = orderResultView
        // This runs on every new order, before the layout is chosen. A true isSinglePurchase shows
        // the issue layout, and false shows the subscription one.
        thankYouInteractor.cleanUpLastIssueProfileToPurchaseData()
        if (this.orderResultView.isSinglePurchase) {
            view.showSingleIssueData()
        } else {
            view.showSubscriptionData()
        }
    }

    override fun trackBuyEventYusp(
        publicationId: Int,
        issueId: Int,
        issuePrice: Double,
        currencyCode: String
    ) {
        // No onSuccess or onError is supplied, so this presenter does nothing with the outcome of
        // the buy event.
        runTask(
            block = {
                recommendationsInteractor.trackBuyEvent(
                    publicationId,
                    issueId,
                    issuePrice,
                    currencyCode
                )
            },
            dispatchers = coroutineDispatchers
        )
    }

    fun trackReadEventYusp(publicationId: Int, issueId: Int) {
        // The read event is sent without callbacks, so the view is never told about its result.
        runTask(
            block = { recommendationsInteractor.trackReadEvent(publicationId, issueId) },
            dispatchers = coroutineDispatchers
        )
    }

    override fun trackSingleIssuePurchase(trackingItemType: String) {
        // Ids, names, amount and currency come from the stored order, and only the item type comes
        // from the caller.
        runTask(
            block = {
                thankYouInteractor.trackSingleIssuePurchase(
                    orderResultView.issueId,
                    orderResultView.issueName,
                    orderResultView.publicationId,
                    orderResultView.publicationName,
                    orderResultView.orderAmount,
                    trackingItemType,
                    orderResultView.currencyCode
                )
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun trackSubscribeEventYusp(
        publicationId: Int,
        priceSubscription: Double,
        currencyCode: String,
        credits: Int
    ) {
        runTask(
            block = {
                recommendationsInteractor.trackSubscribeEvent(
                    publicationId,
                    priceSubscription,
                    currencyCode,
                    credits
                )
            },
            dispatchers = coroutineDispatchers
        )
    }

    override fun trackSubscriptionPurchase(
        trackingItemType: String,
        appliedCampaignCode: String?,
        promotionType: PromotionType?
    ) {
        // numberOfIssues is sent as text, so 12 becomes "12". The campaign code and promotion type
        // may be null and are passed through unchanged.
        runTask(
            block = {
                thankYouInteractor.trackSubscriptionPurchase(
                    orderResultView.publicationId,
                    orderResultView.publicationName,
                    orderResultView.orderAmount,
                    trackingItemType,
                    orderResultView.currencyCode,
                    appliedCampaignCode,
                    orderResultView.numberOfIssues.toString(),
                    promotionType
                )
            },
            dispatchers = coroutineDispatchers
        )
    }
}
