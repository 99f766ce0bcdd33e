/*
 * Builds the support entry of the profile list. Its tap records the support click and opens the
 * support navigation list.
 */
package com.calnovo.baseapplication.account.presenter

import com.sew.news.R
import com.calnovo.baseapplication.library.presentation.contract.ClickableNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationIcon
import com.calnovo.baseapplication.navigationlist.NavigationListScreen

class SupportItemFactory(private val presenter: ProfilePresenter) : () -> ClickableNavigationItem {
    override operator fun invoke(): ClickableNavigationItem {
        val itemAction = SupportAction()

        return ClickableNavigationItem(
            title = presenter.resourcesRepository.getFormattedString(R.string.profile_support),
            icon = NavigationIcon.DrawableIcon(R.drawable.ic_help),
            onClick = itemAction
        )
    }

    /**
     * It is inner so it uses the factory's presenter. The destination title reuses the item's
     * support string, so the row and the screen header show the same text.
     */
    inner class SupportAction : () -> Unit {
        override operator fun invoke() {
            presenter.trackClick(R.string.an_click_support)
            presenter.navigateToScreen(presenter.resourcesRepository.getFormattedString(R.string.profile_support), NavigationListScreen.SUPPORT)
        }
    }
}
