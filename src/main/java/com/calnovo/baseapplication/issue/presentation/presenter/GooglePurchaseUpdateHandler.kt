/*
 * Handles a completed Google Play purchase as a callback that receives the purchase and its
 * transaction date. It finds the subscription whose price SKU matches the purchase's product ID.
 * Through the presenter's runTask, it submits the order in subscription mode and maps the result.
 * On success, the presenter verifies the order using that subscription's promotion type. On
 * failure, it logs the error, shows either a network error or an in-app error, and dismisses the
 * dialog.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.util.Log
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.domain.mapper.toIssueDetailDdo
import com.calnovo.services.model.request.GooglePurchase
import com.calnovo.services.model.request.PurchaseMode
import java.util.Date

internal class GooglePurchaseUpdateHandler(
    private val presenter: SubscriptionModesDialogPresenter,
) : ((GooglePurchase, Date) -> Unit) {

    override fun invoke(googlePurchase: GooglePurchase, transactedDate: Date) {
        presenter.view.showLoading(false)
        // first throws NoSuchElementException if no subscription view's SKU equals the purchased
        // product ID, and this happens before any task starts.
        val subscription = presenter.issueDetail.subscriptionViews.first { it.price.sku == googlePurchase.productId }
        presenter.runTask(
            block = {
                val purchaseMode = PurchaseMode.SUBSCRIPTION
                val issueDetails = presenter.issueDetail.toIssueDetailDdo()
                val order = presenter.purchaseInteractor.submitPurchase(
                    transactedDate,
                    googlePurchase,
                    purchaseMode,
                    issueDetails,
                )
                presenter.mapOrderResultViewSubscription(presenter.issueDetail, order, 0)
            },
            onSuccess = { orderResultView ->
                presenter.verifyOrderResponse(orderResultView, null, subscription.promotionType())
            },
            onError = { throwable ->
                Log.e(LogTag.TAG, "Unexpected error in POST order [Google Play flow]", throwable)
                if (throwable.isNetworkError()) {
                    presenter.view.onNetworkError()
                } else {
                    presenter.view.showGoogleInAppError()
                }
                presenter.view.dismissDialog()
            },
            dispatchers = presenter.coroutineDispatchers,
        )
    }
}
