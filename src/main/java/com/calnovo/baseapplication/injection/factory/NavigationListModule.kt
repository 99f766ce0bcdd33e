/*
 * Dagger module that builds the presenter behind one navigation-list screen from a single
 * NavigationView2 and a NavigationListScreen value given to its constructor. Interactor and mapper
 * providers feed the presenter providers: AppStateInteractor from provideSettingsInteractor
 * reaches every presenter, and LibrarySettingsInteractor reaches the download, library storage,
 * notifications, preferences and reader presenters. Each presenter provider passes the same
 * constructor view as the first argument and binds its result to ScreenPresenter under its own
 * @Named qualifier, since eleven bindings share that type. providesNavigationListPresenter
 * requests all eleven by name and returns the one matching the screen. No provider carries a scope
 * annotation, so Dagger calls each one again for every request instead of sharing instances.
 */
package com.calnovo.baseapplication.injection.factory

import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker
import com.calnovo.baseapplication.signin.GigyaSession
import com.calnovo.baseapplication.signin.LoginInteractor
import com.calnovo.baseapplication.signin.UserProfileInteractorImpl
import com.calnovo.baseapplication.common.mapping.NotificationPreferencesMapper
import com.calnovo.baseapplication.account.presenter.AccountPresenter
import com.calnovo.baseapplication.account.presenter.DownloadPreferencesPresenter
import com.calnovo.baseapplication.account.presenter.NotificationsPresenter
import com.calnovo.baseapplication.account.presenter.PreferencesMenuPresenter
import com.calnovo.baseapplication.account.presenter.ProfilePresenter
import com.calnovo.baseapplication.account.presenter.ReaderHowToNavigatePresenter
import com.calnovo.baseapplication.account.presenter.ReaderPreferencesPresenter
import com.calnovo.baseapplication.account.presenter.UserIdPresenter
import com.calnovo.baseapplication.library.presentation.contract.NavigationView2
import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter
import com.calnovo.baseapplication.navigationlist.NavigationListScreen
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.autodelete.AppStateInteractor
import com.calnovo.baseapplication.autodelete.LibrarySettingsInteractor
import com.calnovo.baseapplication.autodelete.LibrarySettingsInteractorImpl
import com.calnovo.baseapplication.autodelete.LibrarySettingsPresenter
import com.calnovo.baseapplication.autodelete.NotificationPreferencesSource
import com.calnovo.baseapplication.autodelete.NotificationPreferencesSourceImpl
import com.calnovo.baseapplication.autodelete.SettingItemsProvider
import com.calnovo.baseapplication.autodelete.SettingsInteractorImpl
import com.calnovo.baseapplication.environment.IssueReader
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.settings.ReaderSettings
import com.calnovo.baseapplication.device.info.SystemInfo
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractorImpl
import com.calnovo.baseapplication.search.domain.SearchHistory
import com.calnovo.baseapplication.search.data.SearchHistoryRepository
import com.calnovo.baseapplication.settings.presentation.about.AboutPresenter
import com.calnovo.baseapplication.settings.presentation.about.SupportPresenter
import com.calnovo.baseapplication.settings.presentation.support.DeviceMetadataMapper
import com.calnovo.baseapplication.strings.SupportNavigator
import com.calnovo.database_app.mapper.LanguageMapper
import com.calnovo.sdk.data.configuration.ReaderConfigurationRepositoryImpl
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractorImpl
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.UserRepository
import app.network.api.AccountApi
import app.network.api.NewsstandApi
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import app.coroutine.CoroutineDispatchers
import app.ui.log.LogSink
import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class NavigationListModule(
    private val view: NavigationView2,
    private var navigationListScreen: NavigationListScreen
) {
    /**
     * AboutPresenter is the only presenter here that takes an AuthAnalyticsTracker. No provider in
     * this module supplies that tracker.
     */
    @Provides
    @Named("AboutPresenter")
    fun provideAboutPresenter(
        configurationRepository: ConfigurationRepository,
        resourcesRepository: ResourceProvider,
        calnovoAnalyticsRepository: EventTracker,
        settingsInteractor: AppStateInteractor,
        authenticationTrackerInteractor: AuthAnalyticsTracker,
        appNavigator: AppNavigator,
        calnovoCoroutineDispatchers: CoroutineDispatchers
    ): ScreenPresenter {
        return AboutPresenter(
            view, configurationRepository,
            resourcesRepository, calnovoAnalyticsRepository, settingsInteractor,
            authenticationTrackerInteractor, appNavigator, calnovoCoroutineDispatchers
        )
    }

    /**
     * AccountPresenter is the only consumer here of GigyaSession, which comes from
     * provideUserProfileInteractor. Building it therefore also builds that interactor's twelve
     * dependencies. The call puts configurationRepository before resourcesRepository, the reverse
     * of the parameter list, because it follows the constructor.
     */
    @Provides
    @Named("AccountPresenter")
    fun provideAccountPresenter(
        resourcesRepository: ResourceProvider,
        configurationRepository: ConfigurationRepository,
        settingsInteractor: AppStateInteractor,
        userProfileInteractor: GigyaSession,
        calnovoAnalyticsRepository: EventTracker,
        appNavigator: AppNavigator,
        calnovoCoroutineDispatchers: CoroutineDispatchers,
    ): ScreenPresenter {
        return AccountPresenter(
            view, configurationRepository, resourcesRepository,
            settingsInteractor, userProfileInteractor, calnovoAnalyticsRepository, appNavigator, calnovoCoroutineDispatchers
        )
    }

    /**
     * The qualifier string "DownloadOptionsPresenter" is the key that
     * providesNavigationListPresenter asks for. Renaming it on only one side leaves an unsatisfied
     * binding, which Dagger reports when the component is compiled.
     */
    @Provides
    @Named("DownloadOptionsPresenter")
    fun provideDownloadOptionsPresenter(
        resourcesRepository: ResourceProvider,
        appNavigator: AppNavigator,
        preferencesInteractor: LibrarySettingsInteractor,
        configurationRepository: ConfigurationRepository,
        settingsInteractor: AppStateInteractor,
        calnovoAnalyticsRepository: EventTracker,
        calnovoCoroutineDispatchers: CoroutineDispatchers
    ): ScreenPresenter {
        // The preferences interactor goes after appNavigator here, while LibrarySettingsPresenter
        // takes it third. Each call follows its own constructor, so don't copy argument lists
        // between providers.
        return DownloadPreferencesPresenter(
            view, resourcesRepository, configurationRepository,
            settingsInteractor, calnovoAnalyticsRepository, appNavigator, preferencesInteractor, calnovoCoroutineDispatchers
        )
    }

    /**
     * This is the only presenter that receives ReaderCustomizationInteractor. That interactor
     * comes from providesReaderCustomizationInteractor, which in turn pulls
     * ReaderConfigurationRepository from providerConfigurationRepository.
     */
    @Provides
    @Named("HowToNavigatePresenter")
    fun provideHowToNavigatePresenter(
        resourcesRepository: ResourceProvider,
        appNavigator: AppNavigator,
        readerCustomizationInteractor: ReaderCustomizationInteractor,
        configurationRepository: ConfigurationRepository,
        settingsInteractor: AppStateInteractor,
        calnovoAnalyticsRepository: EventTracker,
        calnovoCoroutineDispatchers: CoroutineDispatchers
    ): ScreenPresenter {
        return ReaderHowToNavigatePresenter(
            view, resourcesRepository, configurationRepository,
            settingsInteractor, calnovoAnalyticsRepository, appNavigator, readerCustomizationInteractor, calnovoCoroutineDispatchers
        )
    }

    /**
     * The qualifier is LibraryStoragePresenter, but the class built is LibrarySettingsPresenter.
     * Here preferencesInteractor goes before configurationRepository, which differs from the other
     * presenters that take it.
     */
    @Provides
    @Named("LibraryStoragePresenter")
    fun provideLibraryStoragePresenter(
        resourcesRepository: ResourceProvider,
        appNavigator: AppNavigator,
        configurationRepository: ConfigurationRepository,
        preferencesInteractor: LibrarySettingsInteractor,
        settingsInteractor: AppStateInteractor,
        calnovoAnalyticsRepository: EventTracker,
        calnovoCoroutineDispatchers: CoroutineDispatchers
    ): ScreenPresenter {
        return LibrarySettingsPresenter(
            view, resourcesRepository, preferencesInteractor, configurationRepository,
            settingsInteractor, calnovoAnalyticsRepository, appNavigator, calnovoCoroutineDispatchers
        )
    }

    /**
     * This provider has no arguments and returns a new mapper for each request. In this module,
     * only provideSupportPresenter asks for it.
     */
    @Provides
    internal fun provideMetadataMapper(): DeviceMetadataMapper {
        return DeviceMetadataMapper()
    }

    /**
     * ProfilePresenter consumes this interactor. Its LanguageMapper comes from
     * providesLanguageMapper, and the arguments are passed in the same order the provider declares
     * them.
     */
    @Provides
    internal fun provideNewsstandsInteractor(
        newsstandsService: NewsstandApi,
        newsstandsDatabaseRepository: LibraryIssueStore,
        calnovoSdkInteractor: IssueReader,
        calnovoAnalyticsRepository: EventTracker,
        userManagerRepository: UserPreferences,
        languageMapper: LanguageMapper,
    ): NewsstandsInteractor {
        return NewsstandsInteractorImpl(
            newsstandsService, newsstandsDatabaseRepository, calnovoSdkInteractor,
            calnovoAnalyticsRepository, userManagerRepository, languageMapper
        )
    }

    /**
     * NotificationsPresenter consumes this source through the NotificationPreferencesSource type.
     * The implementation gets the account API along with user preferences, analytics and
     * configuration.
     */
    @Provides
    fun provideNotificationPreferencesInteractor(
        userManagerRepository: UserPreferences,
        authenticationService: AccountApi,
        analyticsRepository: EventTracker,
        configurationRepository: ConfigurationRepository
    ): NotificationPreferencesSource {
        return NotificationPreferencesSourceImpl(
            userManagerRepository,
            authenticationService,
            analyticsRepository,
            configurationRepository
        )
    }

    /**
     * This is a stateless construction with no dependencies. Every NotificationsPresenter gets a
     * new mapper.
     */
    @Provides
    internal fun provideNotificationsPreferencesMapper(): NotificationPreferencesMapper {
        return NotificationPreferencesMapper()
    }

    /**
     * NotificationsPresenter takes the most dependencies of any presenter here: ten constructor
     * arguments counting the view. It uses both LibrarySettingsInteractor and the notification
     * preferences source. In the call, analytics comes before the mapper, and appNavigator sits
     * next to last.
     */
    @Provides
    @Named("NotificationsPresenter")
    fun provideNotificationsPresenter(
        resourcesRepository: ResourceProvider,
        appNavigator: AppNavigator,
        configurationRepository: ConfigurationRepository,
        settingsInteractor: AppStateInteractor,
        preferencesInteractor: LibrarySettingsInteractor,
        notificationPreferencesMapper: NotificationPreferencesMapper,
        notificationPreferencesInteractor: NotificationPreferencesSource,
        calnovoAnalyticsRepository: EventTracker,
        calnovoCoroutineDispatchers: CoroutineDispatchers
    ): ScreenPresenter {
        return NotificationsPresenter(
            view, resourcesRepository, configurationRepository,
            settingsInteractor, preferencesInteractor, calnovoAnalyticsRepository,
            notificationPreferencesMapper, notificationPreferencesInteractor, appNavigator, calnovoCoroutineDispatchers
        )
    }

    /**
     * The binding is unscoped, so each presenter that takes LibrarySettingsInteractor gets its own
     * LibrarySettingsInteractorImpl. Because the selector builds all presenters, one call to
     * providesNavigationListPresenter creates five of them: download, library storage,
     * notifications, preferences and reader. State held in one of these instances is not seen by
     * the others.
     */
    @Provides
    internal fun providePreferencesInteractor(
        userManagerRepository: UserPreferences,
        readerConfigurationRepository: ReaderSettings,
        calnovoSdkInteractor: IssueReader,
        calnovoAnalyticsRepository: EventTracker,
        resourcesRepository: ResourceProvider,
        configurationRepository: ConfigurationRepository
    ): LibrarySettingsInteractor {
        return LibrarySettingsInteractorImpl(
            userManagerRepository, readerConfigurationRepository,
            calnovoSdkInteractor, calnovoAnalyticsRepository, resourcesRepository, configurationRepository
        )
    }

    /**
     * PreferencesMenuPresenter takes settingsInteractor ahead of preferencesInteractor. That is
     * the reverse of the parameter list here.
     */
    @Provides
    @Named("PreferencesPresenter")
    fun providePreferencesPresenter(
        configurationRepository: ConfigurationRepository,
        resourcesRepository: ResourceProvider,
        calnovoAnalyticsRepository: EventTracker,
        preferencesInteractor: LibrarySettingsInteractor,
        settingsInteractor: AppStateInteractor,
        appNavigator: AppNavigator,
        calnovoCoroutineDispatchers: CoroutineDispatchers
    ): ScreenPresenter {
        return PreferencesMenuPresenter(
            view, configurationRepository, resourcesRepository, settingsInteractor,
            preferencesInteractor, calnovoAnalyticsRepository, appNavigator, calnovoCoroutineDispatchers
        )
    }

    /**
     * This re-exposes the view passed to the module constructor as a NavigationView2 binding.
     * Anything injected from this graph that asks for the view gets the same object the presenters
     * hold.
     */
    @Provides
    internal fun providePreferencesView(): NavigationView2 {
        return view
    }

    /**
     * The selector returns this presenter for NavigationListScreen.MAIN. NewsstandsInteractor
     * comes from provideNewsstandsInteractor in this module.
     */
    @Provides
    @Named("ProfilePresenter")
    fun provideProfilePresenter(
        resourcesRepository: ResourceProvider,
        userManagerRepository: UserPreferences,
        newsstandsInteractor: NewsstandsInteractor,
        configurationRepository: ConfigurationRepository,
        settingsInteractor: AppStateInteractor,
        regionsRepository: DeviceLocaleProvider,
        calnovoAnalyticsRepository: EventTracker,
        calnovoCoroutineDispatchers: CoroutineDispatchers,
        appNavigator: AppNavigator
    ): ScreenPresenter {
        // Constructor order differs from the parameter list. appNavigator comes before
        // regionsRepository, and the dispatchers go last.
        return ProfilePresenter(
            view, resourcesRepository, userManagerRepository, newsstandsInteractor,
            configurationRepository, settingsInteractor, calnovoAnalyticsRepository,
            appNavigator, regionsRepository, calnovoCoroutineDispatchers
        )
    }

    /**
     * Despite the reader name, this presenter is given LibrarySettingsInteractor, not
     * ReaderCustomizationInteractor. The argument order matches DownloadPreferencesPresenter's
     * call.
     */
    @Provides
    @Named("ReaderPresenter")
    fun provideReaderPresenter(
        resourcesRepository: ResourceProvider,
        appNavigator: AppNavigator,
        preferencesInteractor: LibrarySettingsInteractor,
        configurationRepository: ConfigurationRepository,
        settingsInteractor: AppStateInteractor,
        calnovoAnalyticsRepository: EventTracker,
        calnovoCoroutineDispatchers: CoroutineDispatchers
    ): ScreenPresenter {
        return ReaderPreferencesPresenter(
            view, resourcesRepository, configurationRepository, settingsInteractor,
            calnovoAnalyticsRepository, appNavigator, preferencesInteractor, calnovoCoroutineDispatchers
        )
    }

    /**
     * The repository is built from the application object. provideUserProfileInteractor consumes
     * it, and the result reaches AccountPresenter.
     */
    @Provides
    internal fun provideRecentSearchRepository(app: ComponentApplication): SearchHistory {
        return SearchHistoryRepository(app)
    }

    /**
     * Every one of the eleven presenters requests AppStateInteractor. Since the binding is
     * unscoped, building the selector's arguments calls this provider eleven times, giving eleven
     * separate SettingsInteractorImpl objects.
     */
    @Provides
    fun provideSettingsInteractor(
        authenticationDatabaseRepository: UserStore,
        userManagerRepository: UserPreferences,
        appInformationRepository: SystemInfo,
        settingsConfigurationInteractor: SettingItemsProvider,
        calnovoAnalyticsRepository: EventTracker,
        connectivityRepository: ConnectivityRepository,
        configurationRepository: ConfigurationRepository,
        calnovoLoggerRepository: LogSink
    ): AppStateInteractor {
        return SettingsInteractorImpl(
            authenticationDatabaseRepository, userManagerRepository, appInformationRepository,
            settingsConfigurationInteractor, calnovoAnalyticsRepository, connectivityRepository,
            configurationRepository, calnovoLoggerRepository
        )
    }

    /**
     * Besides the shared dependencies, SupportPresenter takes a SupportNavigator and the
     * DeviceMetadataMapper from provideMetadataMapper. The mapper is passed after analytics, not
     * next to the navigator.
     */
    @Provides
    @Named("SupportPresenter")
    fun provideSupportPresenter(
        resourcesRepository: ResourceProvider,
        configurationRepository: ConfigurationRepository,
        settingsInteractor: AppStateInteractor,
        zendeskNav: SupportNavigator,
        deviceMetadataMapper: DeviceMetadataMapper,
        calnovoAnalyticsRepository: EventTracker,
        appNavigator: AppNavigator,
        calnovoCoroutineDispatchers: CoroutineDispatchers
    ): ScreenPresenter {
        return SupportPresenter(
            view, configurationRepository,
            resourcesRepository, settingsInteractor, zendeskNav, calnovoAnalyticsRepository,
            deviceMetadataMapper, appNavigator, calnovoCoroutineDispatchers
        )
    }

    /**
     * UserIdPresenter has the smallest dependency set of the presenters. It takes no
     * ResourceProvider, and settingsInteractor directly follows the view.
     */
    @Provides
    @Named("UserIdPresenter")
    fun provideUserIdPresenter(
        settingsInteractor: AppStateInteractor,
        appNavigator: AppNavigator,
        configurationRepository: ConfigurationRepository,
        calnovoAnalyticsRepository: EventTracker,
        calnovoCoroutineDispatchers: CoroutineDispatchers
    ): ScreenPresenter {
        return UserIdPresenter(
            view, settingsInteractor, appNavigator, configurationRepository, calnovoAnalyticsRepository, calnovoCoroutineDispatchers
        )
    }

    /**
     * GigyaSession is bound to UserProfileInteractorImpl here. The search history it needs comes
     * from provideRecentSearchRepository.
     */
    @Provides
    internal fun provideUserProfileInteractor(
        authenticationDatabaseRepository: UserStore,
        userManagerRepository: UserPreferences,
        calnovoAnalyticsRepository: EventTracker,
        analyticsTrackerManager: Tracker,
        socialLoginInteractor: LoginInteractor,
        recentSearchRepository: SearchHistory,
        configurationRepository: ConfigurationRepository,
        calnovoSdkInteractor: IssueReader,
        newsstandsDatabaseRepository: LibraryIssueStore,
        launcherShortcutsInteractor: ShortcutsManager,
        libraryConfigurationRepository: LibraryConfigurationRepository,
        readerConfigurationRepository: ReaderSettings
    ): GigyaSession {
        // The call passes recentSearchRepository before socialLoginInteractor, the reverse of the
        // parameter list, to follow the constructor. The two have different types, so a wrong
        // order fails to compile instead of silently swapping values.
        return UserProfileInteractorImpl(
            authenticationDatabaseRepository, userManagerRepository,
            calnovoAnalyticsRepository, analyticsTrackerManager, recentSearchRepository, socialLoginInteractor,
            configurationRepository, calnovoSdkInteractor, newsstandsDatabaseRepository,
            launcherShortcutsInteractor, libraryConfigurationRepository, readerConfigurationRepository
        )
    }

    /**
     * A no-argument ReaderConfigurationRepositoryImpl is created for each request.
     * providesReaderCustomizationInteractor is its consumer in this module.
     */
    @Provides
    internal fun providerConfigurationRepository(): ReaderConfigurationRepository {
        return ReaderConfigurationRepositoryImpl()
    }

    /**
     * With an expression body, the provider's return type is inferred as LanguageMapper, and that
     * inferred type is the binding key. Changing the expression's type changes what the binding
     * provides.
     */
    @Provides
    fun providesLanguageMapper() = LanguageMapper()

    // Picks the presenter of the screen this list shows; screens not listed fall back to the account presenter
    @Provides
    fun providesNavigationListPresenter(
        @Named("ProfilePresenter") mainPresenter: ScreenPresenter,
        @Named("AccountPresenter") accountPresenter: ScreenPresenter,
        @Named("UserIdPresenter") userIDPresenter: ScreenPresenter,
        @Named("SupportPresenter") supportPresenter: ScreenPresenter,
        @Named("HowToNavigatePresenter") howToNavigatePresenter: ScreenPresenter,
        @Named("AboutPresenter") aboutPresenter: ScreenPresenter,
        @Named("PreferencesPresenter") preferencesPresenter: ScreenPresenter,
        @Named("LibraryStoragePresenter") libraryStoragePresenter: ScreenPresenter,
        @Named("DownloadOptionsPresenter") downloadOptionsPresenter: ScreenPresenter,
        @Named("ReaderPresenter") readerPresenter: ScreenPresenter,
        @Named("NotificationsPresenter") notificationsPresenter: ScreenPresenter
    ) = when (navigationListScreen) {
        // Dagger resolves all eleven named parameters before the body runs, so every presenter is
        // constructed and only the one matching navigationListScreen is returned. For example,
        // READER yields the ReaderPreferencesPresenter from provideReaderPresenter. The expression
        // body infers ScreenPresenter, so this is the unqualified ScreenPresenter binding.
        NavigationListScreen.MAIN -> mainPresenter
        NavigationListScreen.ABOUT -> aboutPresenter
        NavigationListScreen.USER_ID -> userIDPresenter
        NavigationListScreen.SUPPORT -> supportPresenter
        NavigationListScreen.HOW_TO_NAVIGATE -> howToNavigatePresenter
        NavigationListScreen.PREFERENCES -> preferencesPresenter
        NavigationListScreen.LIBRARY_STORAGE -> libraryStoragePresenter
        NavigationListScreen.DOWNLOAD_OPTIONS -> downloadOptionsPresenter
        NavigationListScreen.READER -> readerPresenter
        NavigationListScreen.NOTIFICATIONS -> notificationsPresenter
        else -> accountPresenter
    }

    /**
     * This interactor is built from UserRepository, which this module does not provide, and the
     * ReaderConfigurationRepository from providerConfigurationRepository.
     * provideHowToNavigatePresenter is its only consumer here.
     */
    @Provides
    fun providesReaderCustomizationInteractor(
        userRepository: UserRepository,
        readerConfigurationRepository: ReaderConfigurationRepository
    ): ReaderCustomizationInteractor = ReaderCustomizationInteractorImpl(
        userRepository, readerConfigurationRepository
    )
}
