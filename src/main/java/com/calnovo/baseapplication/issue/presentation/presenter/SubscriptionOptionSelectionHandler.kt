/*
 * Reacts to a subscription's validation state: unless the state is SubscribedState, it forwards
 * the option's product ID and SKU to the presenter's option-click handler. Loading is hidden in
 * every case.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

import com.calnovo.baseapplication.issue.validation.subscription.ValidationState
import com.calnovo.baseapplication.issue.model.SubscriptionView

internal class SubscriptionOptionSelectionHandler(
    private val subscription: SubscriptionView,
    private val presenter: SubscriptionModesDialogPresenter,
) : ((ValidationState) -> Unit) {
    override fun invoke(subscriptionState: ValidationState) {
        if (subscriptionState !is ValidationState.SubscribedState) {
            presenter.onClickMagazineMultiSubscriptionDialogOption(subscription.productId, subscription.price.sku)
        }
        presenter.view.hideLoading()
    }
}
