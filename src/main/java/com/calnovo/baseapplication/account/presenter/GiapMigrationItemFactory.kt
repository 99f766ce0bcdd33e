/*
 * Builds a clickable profile entry whose tap asks the presenter's navigator to open the Giap
 * migration info screen. Each invoke makes a new action and a new item.
 */
package com.calnovo.baseapplication.account.presenter

import com.sew.news.R
import com.calnovo.baseapplication.library.presentation.contract.ClickableNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationIcon

class GiapMigrationItemFactory(private val presenter: ProfilePresenter) : () -> ClickableNavigationItem {
    override fun invoke(): ClickableNavigationItem {
        val itemAction = GiapMigrationAction()

        return ClickableNavigationItem(
            title = presenter.resourcesRepository.getFormattedString(R.string.profile_paymentinformation),
            icon = NavigationIcon.DrawableIcon(R.drawable.ic_restore_purchases),
            onClick = itemAction
        )
    }

    /**
     * It is inner so it can reach the enclosing factory's presenter. No click is recorded before
     * it navigates.
     */
    inner class GiapMigrationAction : () -> Unit {
        override fun invoke() {
            presenter.appNavigator.navigateToGiapMigrationInfo()
        }
    }
}
