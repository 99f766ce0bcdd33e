/*
 * Builds the favorites entry for the profile list: a clickable item with the favorites title and
 * icon.
 */
package com.calnovo.baseapplication.account.presenter

import com.sew.news.R
import com.calnovo.baseapplication.library.presentation.contract.ClickableNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationIcon
import com.calnovo.baseapplication.library.presentation.contract.NavigationView2

class FavoritesItemFactory(
    internal val presenter: ProfilePresenter,
    internal val view: NavigationView2
) : () -> ClickableNavigationItem {
    override fun invoke(): ClickableNavigationItem {
        // The click action gets the factory itself, so it reaches both the presenter and the view
        // through the internal fields. Each invoke makes a new action and a new item.
        val itemAction = FavoritesClickAction(this)

        return ClickableNavigationItem(
            title = presenter.resourcesRepository.getFormattedString(R.string.profile_favorites),
            icon = NavigationIcon.DrawableIcon(R.drawable.ic_favorite),
            onClick = itemAction
        )
    }
}
