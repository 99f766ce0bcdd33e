/*
 * Handles the international stores tap: it records the click, then asks the app navigator to open
 * the international store.
 */
package com.calnovo.baseapplication.account.presenter

import com.sew.news.R

class InternationalStoreAction(private val presenter: ProfilePresenter) : () -> Unit {
    override operator fun invoke() {
        presenter.trackClick(R.string.an_click_international_stores)
        presenter.appNavigator.navigateToInternationalStore()
    }
}
