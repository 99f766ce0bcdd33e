/*
 * Builds the sign-in entry of the profile list. Tapping it starts sign-in for a result with the
 * start reading label and the settings source value, the same arguments the restore purchases
 * entry uses for a logged-out user.
 */
package com.calnovo.baseapplication.account.presenter

import com.sew.news.R
import com.calnovo.baseapplication.library.presentation.contract.ClickableNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationIcon

class SignInItemFactory(private val presenter: ProfilePresenter) : () -> ClickableNavigationItem {
    override fun invoke(): ClickableNavigationItem {
        val itemAction = SignInAction()

        return ClickableNavigationItem(
            title = presenter.resourcesRepository.getFormattedString(R.string.profile_signin),
            icon = NavigationIcon.DrawableIcon(R.drawable.ic_account),
            onClick = itemAction
        )
    }

    inner class SignInAction : () -> Unit {
        override fun invoke() {
            // No click event is recorded before this navigation.
            presenter.appNavigator.navigateToSignInForResult(
                presenter.resourcesRepository.getFormattedString(R.string.start_reading),
                presenter.resourcesRepository.getFormattedString(R.string.an_value_payment_info_source_screen_settings))
        }
    }
}
