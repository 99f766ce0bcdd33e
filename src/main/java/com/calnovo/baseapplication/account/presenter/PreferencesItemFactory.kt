/*
 * Builds the preferences entry of the profile list, a clickable item with a settings icon. Its tap
 * opens the preferences navigation list.
 */
package com.calnovo.baseapplication.account.presenter

import com.sew.news.R
import com.calnovo.baseapplication.library.presentation.contract.ClickableNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationIcon
import com.calnovo.baseapplication.navigationlist.NavigationListScreen

class PreferencesItemFactory(private val presenter: ProfilePresenter) : () -> ClickableNavigationItem {
    override fun invoke(): ClickableNavigationItem {
        val itemAction = PreferencesAction()

        return ClickableNavigationItem(
            title = presenter.resourcesRepository.getFormattedString(R.string.profile_preferences),
            icon = NavigationIcon.DrawableIcon(R.drawable.ic_settings),
            onClick = itemAction
        )
    }

    /**
     * It is inner so each action uses the factory's presenter. The click is recorded before
     * navigating, and the screen title comes from the same string as the item title, so the row
     * and the destination header match.
     */
    inner class PreferencesAction : () -> Unit {
        override operator fun invoke() {
            presenter.trackClick(R.string.an_click_preferences)
            presenter.navigateToScreen(presenter.resourcesRepository.getFormattedString(R.string.profile_preferences), NavigationListScreen.PREFERENCES)
        }
    }
}
