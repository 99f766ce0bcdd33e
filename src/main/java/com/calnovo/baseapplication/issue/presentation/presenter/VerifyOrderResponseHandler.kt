/*
 * Finishes a placed order. It refreshes the payment state for the presenter's issue detail view in
 * a background task. Only after that succeeds does it clear the view and open the thank-you page,
 * passing the order result and promotion type under two bundle keys.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.baseapplication.magazine.contract.PerksState
import com.calnovo.baseapplication.issue.model.OrderResultView
import com.calnovo.core.data.model.BundleBuilder
import com.calnovo.services.model.PromotionType

// Handler when the sub order is updated
// Updates the payment state, then navigates to the thank you page
internal class VerifyOrderResponseHandler(
    private val presenter: AycrStartReadingPresenter,
    private val orderResultView: OrderResultView,
    private val promotionType: PromotionType?,
): ((Boolean) -> Unit) {

    override fun invoke(promoType: Boolean) {
        // No error callback is given here, so the thank-you page is reached only when the
        // payment-state update succeeds.
        presenter.runTask(
            block = {
                presenter.updatePaymentState(presenter.issueDetailView)
            },
            onSuccess = {
                presenter.view.render(PerksState.Empty)
                presenter.navigator.navigateToAycrThankYouPage(
                    BundleBuilder(
                        "EXTRA_ORDER_RESULT_VIEW" to orderResultView,
                        "EXTRA_ORDER_PROMO_TYPE" to promotionType
                    )
                )
            }, dispatchers = presenter.coroutineDispatchers
        )
    }
}
