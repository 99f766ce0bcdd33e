/*
 * Handles the account entry tap: it records the click, then opens the account navigation list
 * under the localized account title.
 */
package com.calnovo.baseapplication.account.presenter

import com.sew.news.R
import com.calnovo.baseapplication.navigationlist.NavigationListScreen

class AccountAction(private val presenter: ProfilePresenter) : () -> Unit {
    override operator fun invoke() {
        presenter.trackClick(R.string.an_click_user_profile)
        presenter.navigateToScreen(presenter.resourcesRepository.getFormattedString(R.string.profile_account), NavigationListScreen.ACCOUNT)
    }
}
