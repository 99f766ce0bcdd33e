/*
 * Builds the library preferences list for the shared navigation-list presenter: a title, a sync
 * entry, an optional auto-download switch and an auto-delete drop-down. Each item is created once,
 * when the presenter is constructed. At that point its labels are resolved from resources and its
 * initial state is read from the interactor. User actions on an item go straight back to the
 * interactor or the navigator, and getItems decides which of the prebuilt items appear.
 */
package com.calnovo.baseapplication.autodelete

import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.coroutine.CoroutineDispatchers
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.account.presenter.NavigationListPresenter
import com.calnovo.baseapplication.library.presentation.contract.DropDownNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.user.presentation.view.contract.NavigationListView
import com.calnovo.baseapplication.library.presentation.contract.RegularNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.SwitchNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.TitleSectionNavigationItem
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.sdk.presentation.reader.view.custom.AutoDeleteMode

class LibrarySettingsPresenter(
    view: NavigationListView,
    private val resourcesRepository: ResourceProvider,
    private val interactor: LibrarySettingsInteractor,
    private val configurationRepository: ConfigurationRepository,
    settingsInteractor: AppStateInteractor,
    calnovoAnalyticsRepository: EventTracker,
    appNavigator: AppNavigator,
    coroutineDispatchers: CoroutineDispatchers
) : NavigationListPresenter(
    view,
    appNavigator,
    configurationRepository,
    settingsInteractor,
    calnovoAnalyticsRepository,
    coroutineDispatchers
) {
    /**
     * Returns a string resource id identifying this screen to the base presenter.
     */
    override fun getScreenId(): Int = R.string.an_screen_library_preferences

    private val titleSection = TitleSectionNavigationItem(
        resourcesRepository.getFormattedString(R.string.profile_preferences_library))

    /**
     * Tapping goes to sync when a user is logged in. Otherwise it opens sign-in with a title and
     * source-screen label that are resolved at click time.
     */
    private val syncLibrary: RegularNavigationItem = RegularNavigationItem(
        title = resourcesRepository.getFormattedString(R.string.profile_preferences_library_sync_title),
        subtitle = resourcesRepository.getFormattedString(R.string.profile_preferences_library_sync_description),
        onClick = {
            when {
                interactor.isUserLogged() -> appNavigator.navigateToSyncLibrary()
                else -> appNavigator.navigateToSignInForResult(
                    getSignInTitle(),
                    getSourceScreen(),
                    // request code of the sign-in result
                    1008)
            }
        }
    )

    /**
     * The status is read only once, at construction, so a value changed elsewhere later is not
     * shown until a new presenter is built. Toggling saves and tracks through the interactor.
     */
    private val autoDownloadIssues: SwitchNavigationItem = SwitchNavigationItem(
        title = resourcesRepository.getFormattedString(R.string.profile_preferences_library_autodownload_title),
        subtitle = resourcesRepository.getFormattedString(R.string.profile_preferences_library_autodownload_description),
        onCheck = {
            interactor.saveAutomaticallyDownloadIssues(it)
        },
        status = interactor.getAutomaticallyDownloadIssues()
    )

    /**
     * onChange receives the chosen menu item id, and any id other than week or month saves NEVER.
     * This mapping and loadAutoDeleteModesPreferences must stay inverse to each other, or the
     * drop-down would preselect a different option than the one saved.
     */
    private val deleteDownloadsAuto: DropDownNavigationItem = DropDownNavigationItem(
        title = resourcesRepository.getFormattedString(R.string.profile_preferences_library_delete_downloads_title),
        subtitle = resourcesRepository.getFormattedString(R.string.profile_preferences_library_delete_downloads_description),
        onChange = {
            when (it) {
                R.id.delete_download_week -> interactor.saveAutoDeleteMode(AutoDeleteMode.WEEK)
                R.id.delete_download_month -> interactor.saveAutoDeleteMode(AutoDeleteMode.MONTH)
                else -> interactor.saveAutoDeleteMode(AutoDeleteMode.NEVER)
            }
        },
        menuId = R.menu.menu_delete_downloads,
        chosenOption = loadAutoDeleteModesPreferences()
    )

    private fun getSignInTitle(): String {
        return resourcesRepository.getFormattedString(R.string.start_reading)
    }

    private fun getSourceScreen(): String {
        return resourcesRepository
            .getFormattedString(R.string.zsdk_an_value_sourcescreen_settings)
    }

    /**
     * Translates the stored mode into the menu item id to preselect: MONTH preselects
     * delete_download_month, while NEVER or anything else preselects delete_download_never. It
     * runs during property initialization, so it may rely only on constructor properties, not on
     * fields declared after it.
     */
    private fun loadAutoDeleteModesPreferences(): Int =
        when (interactor.getAutoDeleteMode()) {
            AutoDeleteMode.WEEK -> R.id.delete_download_week
            AutoDeleteMode.MONTH -> R.id.delete_download_month
            else -> R.id.delete_download_never
        }

    /**
     * The order is fixed: title, sync, auto-download, delete. When configuration has no
     * auto-download, the switch becomes null and listOfNotNull drops it, leaving three items.
     * Unlike the item states, this flag is checked on every call.
     */
    override suspend fun getItems(): List<NavigationItem> {
        return listOfNotNull(
            titleSection,
            syncLibrary,
            if (configurationRepository.hasAutoDownload()) autoDownloadIssues else null,
            deleteDownloadsAuto
        )
    }
}
