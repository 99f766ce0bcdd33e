/*
 * Supplies a navigation list screen holding a single label item that shows the current user's id.
 * It reuses the shared list presenter for the view, navigation, configuration and analytics
 * wiring.
 */
package com.calnovo.baseapplication.account.presenter

import app.coroutine.CoroutineDispatchers
import app.paywall.config.ConfigurationRepository
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.autodelete.AppStateInteractor
import com.calnovo.baseapplication.library.presentation.contract.LabelNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationView2

class UserIdPresenter(
    view: NavigationView2,
    private val settingsInteractor: AppStateInteractor,
    appNavigator: AppNavigator,
    configurationRepository: ConfigurationRepository,
    calnovoAnalyticsRepository: EventTracker,
    coroutineDispatchers: CoroutineDispatchers
) : NavigationListPresenter(view, appNavigator, configurationRepository, settingsInteractor, calnovoAnalyticsRepository, coroutineDispatchers) {
    override fun getScreenId() = R.string.an_screen_user_id

    /**
     * Always a one-element list, and the id is fetched again from the app state interactor each
     * time items are requested.
     */
    override suspend fun getItems(): List<NavigationItem> = listOf(userIDItem())

    private suspend fun userIDItem() = LabelNavigationItem(getUserID())

    /**
     * Reads the user information in a suspend call and turns its id into text with toString for
     * the label.
     */
    private suspend fun getUserID() = settingsInteractor.getUserInformation().id.toString()
}
