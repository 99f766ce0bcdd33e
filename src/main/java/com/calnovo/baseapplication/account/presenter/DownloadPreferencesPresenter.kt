/*
 * Supplies the item list for the download preferences screen on top of NavigationListPresenter.
 * Every constructor argument except the library settings interactor is passed to that base class.
 * The list is a title followed by one switch, and both take their text from string resources. The
 * switch's starting state comes from getDownloadUsingCellular when the presenter is built. Each
 * toggle is passed to saveDownloadUsingCellular.
 */
package com.calnovo.baseapplication.account.presenter

import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.coroutine.CoroutineDispatchers
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.autodelete.AppStateInteractor
import com.calnovo.baseapplication.autodelete.LibrarySettingsInteractor
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationView2
import com.calnovo.baseapplication.library.presentation.contract.SwitchNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.TitleSectionNavigationItem

internal class DownloadPreferencesPresenter(
    view: NavigationView2,
    resourcesRepository: ResourceProvider,
    configurationRepository: ConfigurationRepository,
    settingsInteractor: AppStateInteractor,
    calnovoAnalyticsRepository: EventTracker,
    appNavigator: AppNavigator,
    private val preferencesInteractor: LibrarySettingsInteractor,
    coroutineDispatchers: CoroutineDispatchers,
) : NavigationListPresenter(
    view = view,
    appNavigator = appNavigator,
    configurationRepository = configurationRepository,
    settingsInteractor = settingsInteractor,
    calnovoAnalyticsRepository = calnovoAnalyticsRepository,
    coroutineDispatchers = coroutineDispatchers,
) {
    override fun getScreenId() = R.string.an_screen_download_preferences

    private val titleSection =
        TitleSectionNavigationItem(resourcesRepository.getString(R.string.profile_preferences_download))
    /**
     * Built once per presenter, so the switch's initial value is the setting as it stood at
     * construction. Later getItems calls return this same item and do not read the setting again.
     */
    private val downloadUsingWifi = SwitchNavigationItem(
        resourcesRepository.getString(R.string.profile_preferences_download_mobile_data_title),
        resourcesRepository.getString(R.string.profile_preferences_download_mobile_data_description),
        { preferencesInteractor.saveDownloadUsingCellular(it) },
        preferencesInteractor.getDownloadUsingCellular(),
    )

    /**
     * Returns the same two item objects on every call, with the title first.
     */
    override suspend fun getItems(): List<NavigationItem> = listOf(titleSection, downloadUsingWifi)
}
