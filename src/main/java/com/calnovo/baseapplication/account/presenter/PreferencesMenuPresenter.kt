/*
 * Builds the entries of a preferences menu for a navigation list: library storage, download
 * options and reader always appear, and a notifications entry appears only when an email
 * notification flag is set. Each entry is created lazily on first read and then reused, so its
 * title is resolved once. A click records an analytics event and opens the matching
 * NavigationListScreen under a shared preferences title. The notifications entry opens its screen
 * only for a logged-in user and sends everyone else to sign-in. trackClick and navigateToScreen
 * are called on the NavigationListPresenter base.
 */
package com.calnovo.baseapplication.account.presenter

import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.autodelete.LibrarySettingsInteractor
import com.calnovo.baseapplication.autodelete.AppStateInteractor
import com.calnovo.baseapplication.library.presentation.contract.ClickableNavigationItem
import com.calnovo.baseapplication.library.presentation.contract.NavigationItem
import com.calnovo.baseapplication.account.presentation.view.contract.NavigationView
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.navigationlist.NavigationListScreen
import app.paywall.config.ConfigurationRepository
import app.paywall.config.resources.ResourceProvider
import app.coroutine.CoroutineDispatchers

class PreferencesMenuPresenter(
    view: NavigationView,
    configurationRepository: ConfigurationRepository,
    private val resourcesRepository: ResourceProvider,
    settingsInteractor: AppStateInteractor,
    private val preferencesInteractor: LibrarySettingsInteractor,
    calnovoAnalyticsRepository: EventTracker,
    appNavigator: AppNavigator,
    coroutineDispatchers: CoroutineDispatchers,
) : NavigationListPresenter(
    view = view,
    appNavigator = appNavigator,
    configurationRepository = configurationRepository,
    settingsInteractor = settingsInteractor,
    calnovoAnalyticsRepository = calnovoAnalyticsRepository,
    coroutineDispatchers = coroutineDispatchers,
) {
    /**
     * The screen id is an analytics string resource, which keeps it in the same resource set as
     * the click events below.
     */
    override fun getScreenId() = R.string.an_preferences

    /**
     * listOfNotNull drops the null from the conditional, so the order stays fixed. For example,
     * delivery false and marketing true gives four items ending with notifications, while both
     * false gives three.
     */
    override suspend fun getItems() = listOfNotNull(
        libraryStorageItem,
        downloadOptionsItem,
        readerItem,
        if (preferencesInteractor.getHasDeliveryEmailNotification() || preferencesInteractor.getHasMarketingEmailNotification()) {
            notificationsItem
        } else {
            null
        },
    )

    /**
     * By lazy, the title lookup and the click lambda are created only on first read, and later
     * getItems calls return the same instance.
     */
    private val libraryStorageItem: NavigationItem by lazy {
        ClickableNavigationItem(title = resourcesRepository.getFormattedString(R.string.profile_preferences_library),
            onClick = {
                trackClick(R.string.an_click_library_preferences)
                navigateToScreen(
                    resourcesRepository.getFormattedString(R.string.profile_preferences),
                    NavigationListScreen.LIBRARY_STORAGE
                )
            })
    }

    private val downloadOptionsItem: NavigationItem by lazy {
        ClickableNavigationItem(title = resourcesRepository.getFormattedString(R.string.profile_preferences_download),
            onClick = {
                trackClick(R.string.an_click_download_preferences)
                navigateToScreen(
                    resourcesRepository.getFormattedString(R.string.profile_preferences),
                    NavigationListScreen.DOWNLOAD_OPTIONS
                )
            })
    }

    private val readerItem: NavigationItem by lazy {
        ClickableNavigationItem(title = resourcesRepository.getFormattedString(R.string.profile_preferences_reader),
            onClick = {
                trackClick(R.string.an_click_reader_preferences)
                navigateToScreen(
                    resourcesRepository.getFormattedString(R.string.profile_preferences),
                    NavigationListScreen.READER
                )
            })
    }

    private val notificationsItem: NavigationItem by lazy {
        ClickableNavigationItem(title = resourcesRepository.getFormattedString(R.string.profile_preferences_notifications),
            onClick = {
                if (preferencesInteractor.isUserLogged()) {
                    trackClick(R.string.an_click_notification_preferences)
                    navigateToScreen(
                        resourcesRepository.getFormattedString(R.string.profile_preferences),
                        NavigationListScreen.NOTIFICATIONS
                    )
                } else {
                    // On this branch no analytics click is recorded. Sign-in is opened for a
                    // result with a title, a source-screen value and a request code.
                    appNavigator.navigateToSignInForResult(
                        resourcesRepository.getFormattedString(R.string.start_reading),
                        resourcesRepository.getFormattedString(R.string.an_value_payment_info_source_screen_settings),
                        // sign-in request code
                        1009
                    )
                }
            })
    }
}
