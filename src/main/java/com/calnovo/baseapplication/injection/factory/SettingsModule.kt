/*
 * Dagger module for a settings and library-sync screen that chains two bindings:
 * provideSettingsInteractor assembles a SettingsInteractorImpl from eight graph dependencies and
 * exposes it as AppStateInteractor, and providePresenter feeds that interactor, together with the
 * SyncEventListener given at construction, into a SyncLibraryPresenter bound as
 * NavigationListener. The view is held only by the module and is not itself bound, so other
 * classes cannot inject it from here.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.device.info.SystemInfo
import com.calnovo.baseapplication.autodelete.SettingItemsProvider
import com.calnovo.baseapplication.autodelete.AppStateInteractor
import com.calnovo.baseapplication.autodelete.SettingsInteractorImpl
import com.calnovo.baseapplication.library.presentation.contract.SyncEventListener
import com.calnovo.baseapplication.library.presentation.contract.NavigationListener
import com.calnovo.baseapplication.account.presenter.SyncLibraryPresenter
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.strings.SupportNavigator
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import app.coroutine.CoroutineDispatchers
import app.library.store.UserStore
import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import app.ui.log.LogSink
import dagger.Module
import dagger.Provides

@Module
class SettingsModule(private val view: SyncEventListener) {

    /**
     * Unscoped: each request for AppStateInteractor, including the one made by providePresenter
     * below, builds a new SettingsInteractorImpl.
     */
    @Provides
    fun provideSettingsInteractor(authenticationDatabaseRepository: UserStore,
                                  userManagerRepository: UserPreferences,
                                  appInformationRepository: SystemInfo,
                                  settingsConfigurationInteractor: SettingItemsProvider,
                                  calnovoAnalyticsRepository: EventTracker,
                                  connectivityRepository: ConnectivityRepository,
                                  configurationRepository: ConfigurationRepository,
                                  calnovoLoggerRepository: LogSink): AppStateInteractor =
        SettingsInteractorImpl(authenticationDatabaseRepository, userManagerRepository,
            appInformationRepository, settingsConfigurationInteractor,
            calnovoAnalyticsRepository, connectivityRepository, configurationRepository, calnovoLoggerRepository)

    /**
     * The settingsInteractor argument is resolved through provideSettingsInteractor above, while
     * the view comes from the module field rather than from the graph.
     */
    @Provides
    fun providePresenter(settingsInteractor: AppStateInteractor,
                         navigator: AppNavigator,
                         zendeskNavigator: SupportNavigator,
                         coroutineDispatchers: CoroutineDispatchers): NavigationListener =
        SyncLibraryPresenter(view, settingsInteractor, navigator, zendeskNavigator, coroutineDispatchers)
}
