/*
 * Reacts to a completed Google Play purchase. It first resets the view to Idle, then posts the
 * order through the presenter as a background task. On success it hands the order result and the
 * matching subscription's promotion type to verifyOrderResponse. On failure it logs the error,
 * clears the view with Empty, and then shows a no-connection error for network failures or an
 * unauthorized error for anything else.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import android.util.Log
import com.calnovo.baseapplication.issue.presentation.presenter.AycrLogTags.TAG
import com.calnovo.baseapplication.gigya.util.isNetworkError
import com.calnovo.baseapplication.magazine.contract.PerksError
import com.calnovo.baseapplication.magazine.contract.PerksState
import com.calnovo.services.model.request.GooglePurchase
import java.util.Date

// Handler when the Google purchase is updated
internal class GooglePurchaseUpdatedHandler(
    private val presenter: AycrStartReadingPresenter
): ((GooglePurchase, Date) -> Unit) {

    override fun invoke(googlePurchase: GooglePurchase, transactedDate: Date) {
        presenter.view.render(PerksState.Idle)
        presenter.runTask({
            presenter.sendZenithOrder(transactedDate, googlePurchase)
        }, onSuccess = { orderResultView ->
            // Looking for a new sub detail's view by googlePurchase.productId
            val newSubViewDetail = presenter.issueDetailView.subscriptionViews.first {
                // The purchase's product id is matched against each subscription's SKU, and first
                // throws if none matches.
                it.price.sku == googlePurchase.productId
            }
            // Verify order response
            presenter.verifyOrderResponse(orderResultView, type = newSubViewDetail.promotionType())
        }, onError = { exception ->
            Log.e(TAG, "Unexpected error in POST order [Google Play flow]", exception)
            presenter.view.render(PerksState.Empty)
            if (exception.isNetworkError()){
                presenter.view.render(PerksState.InternalError(PerksError.NoConnection))
            } else {
                presenter.view.render(PerksState.InternalError(PerksError.Unauthorized))
            }
        }, dispatchers = presenter.coroutineDispatchers)
    }
}
