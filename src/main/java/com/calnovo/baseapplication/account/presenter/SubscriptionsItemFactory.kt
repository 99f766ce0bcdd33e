/*
 * Builds the payment information entry with the subscriptions icon; tapping it opens the payment
 * summary.
 */
package com.calnovo.baseapplication.account.presenter

import com.sew.news.R
import com.calnovo.baseapplication.library.presentation.contract.ClickableNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationIcon

class SubscriptionsItemFactory(private val presenter: ProfilePresenter) : () -> ClickableNavigationItem {
    override fun invoke(): ClickableNavigationItem {
        val itemAction = PaymentSummaryAction()

        return ClickableNavigationItem(
            title = presenter.resourcesRepository.getFormattedString(R.string.profile_paymentinformation),
            icon = NavigationIcon.DrawableIcon(R.drawable.ic_subscriptions),
            onClick = itemAction
        )
    }

    inner class PaymentSummaryAction : () -> Unit {
        override fun invoke() {
            // The settings source string is passed along as the origin of this navigation. No
            // click is recorded first.
            presenter.appNavigator.navigateToPaymentSummary(presenter.resourcesRepository.getFormattedString(R.string.an_value_payment_info_source_screen_settings))
        }
    }
}
