/*
 * Builds the restore purchases entry. Its tap records the click, then opens restore purchases for
 * a logged-in user. Otherwise it starts sign-in for a result, passing the start reading label and
 * the settings source value.
 */
package com.calnovo.baseapplication.account.presenter

import com.sew.news.R
import com.calnovo.baseapplication.library.presentation.contract.ClickableNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationIcon

class RestorePurchasesItemFactory(private val presenter: ProfilePresenter) : () -> ClickableNavigationItem {
    override fun invoke(): ClickableNavigationItem {
        val itemAction = RestorePurchasesAction()

        return ClickableNavigationItem(
            title = presenter.resourcesRepository.getFormattedString(R.string.profile_restore_purchases),
            icon = NavigationIcon.DrawableIcon(R.drawable.ic_restore_purchases),
            onClick = itemAction
        )
    }

    inner class RestorePurchasesAction : () -> Unit {
        override fun invoke() {
            presenter.trackClick(R.string.an_click_restore_purchases)
            // Login state is checked on each tap, not when the item is built, so signing in later
            // changes what the next tap does.
            if (presenter.userRepository.isUserLogged()) {
                presenter.appNavigator.navigateToRestorePurchases()
            } else {
                // Restoring requires an account, so ask the user to sign in first
                presenter.appNavigator.navigateToSignInForResult(
                    presenter.resourcesRepository.getFormattedString(R.string.start_reading),
                    presenter.resourcesRepository.getFormattedString(R.string.an_value_payment_info_source_screen_settings))
            }
        }
    }
}
