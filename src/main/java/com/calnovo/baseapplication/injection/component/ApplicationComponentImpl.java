/*
 * Builds the object graph for the settings navigation list screen and injects its presenter into a
 * NavigationListFragment. A Builder collects three modules and a parent ApplicationComponent, and
 * the private constructor hands them to initialize, which fills every Provider field in dependency
 * order. Providers backed by the parent are thin adapters that ask the parent on each get and
 * reject null. Providers built from module factories are mostly wrapped in DoubleCheck, so each
 * yields one shared instance per component. inject then pulls the top-level navigation list
 * presenter from that graph and sets it on the fragment.
 */
package com.calnovo.baseapplication.injection.component;

import androidx.fragment.app.Fragment;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.device.info.SystemInfo;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.environment.IssueReader;
import com.calnovo.baseapplication.analytics.Tracker;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.settings.ReaderSettings;
import com.calnovo.baseapplication.injection.factory.ReaderCustomizationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.NavigationListModule;
import com.calnovo.baseapplication.injection.factory.AboutPresenterFactory;
import com.calnovo.baseapplication.injection.factory.AccountPresenterFactory;
import com.calnovo.baseapplication.injection.factory.FragmentModule;
import com.calnovo.baseapplication.injection.factory.DownloadOptionsPresenterFactory;
import com.calnovo.baseapplication.injection.factory.FragmentFactory;
import com.calnovo.baseapplication.injection.factory.HowToNavigatePresenterFactory;
import com.calnovo.baseapplication.injection.factory.LibraryStoragePresenterFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.MetadataMapperFactory;
import com.calnovo.baseapplication.injection.factory.LauncherShortcutsRepositoryFactory2;
import com.calnovo.baseapplication.injection.factory.NewsstandsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.NavigatorFactory2;
import com.calnovo.baseapplication.injection.factory.NotificationPreferencesInteractorFactory;
import com.calnovo.baseapplication.injection.factory.PlayStoreReviewInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.NotificationsPreferencesMapperFactory;
import com.calnovo.baseapplication.injection.factory.ZendeskNavigatorFactory2;
import com.calnovo.baseapplication.injection.factory.NotificationsPresenterFactory;
import com.calnovo.baseapplication.injection.factory.CalnovoSdkInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.PreferencesInteractorFactory;
import com.calnovo.baseapplication.injection.factory.PreferencesPresenterFactory;
import com.calnovo.baseapplication.injection.factory.ProfilePresenterFactory;
import com.calnovo.baseapplication.injection.factory.ReaderPresenterFactory;
import com.calnovo.baseapplication.injection.factory.RecentSearchRepositoryFactory2;
import com.calnovo.baseapplication.injection.factory.SettingsInteractorFactory2;
import com.calnovo.baseapplication.injection.factory.SupportPresenterProviderFactory;
import com.calnovo.baseapplication.injection.factory.UserIdPresenterFactory;
import com.calnovo.baseapplication.injection.factory.UserProfileInteractorFactory;
import com.calnovo.baseapplication.injection.factory.ReaderConfigurationRepositoryFactory2;
import com.calnovo.baseapplication.injection.factory.LanguageMapperFactory4;
import com.calnovo.baseapplication.injection.factory.NavigationListPresenterFactory;
import com.calnovo.baseapplication.injection.factory.AuthenticationModule2;
import com.calnovo.baseapplication.injection.factory.CommonSignInInteractorFactory5;
import com.calnovo.baseapplication.injection.factory.SignInTypeSocialFactory;
import com.calnovo.baseapplication.injection.factory.SocialFacebookRepositoryFactory2;
import com.calnovo.baseapplication.injection.factory.SocialLoginInteractorFactory2;
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.newsstands.domain.NewsstandsInteractor;
import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import com.calnovo.baseapplication.autodelete.LibrarySettingsInteractor;
import com.calnovo.baseapplication.autodelete.NotificationPreferencesSource;
import com.calnovo.baseapplication.autodelete.SettingItemsProvider;
import com.calnovo.baseapplication.search.domain.SearchHistory;
import com.calnovo.baseapplication.settings.presentation.support.DeviceMetadataMapper;
import com.calnovo.baseapplication.launcher.shortcuts.ShortcutsRepository;
import com.calnovo.baseapplication.launcher.shortcuts.domain.ShortcutsManager;
import com.calnovo.baseapplication.strings.SupportNavigator;
import com.calnovo.baseapplication.signin.GigyaSession;
import com.calnovo.baseapplication.signin.LoginInteractor;
import com.calnovo.baseapplication.signin.LoginSession;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.common.mapping.NotificationPreferencesMapper;
import com.calnovo.baseapplication.library.presentation.contract.ScreenPresenter;
import com.calnovo.baseapplication.navigationlist.NavigationListFragment;
import com.calnovo.baseapplication.navigationlist.SettingsFragmentMembersInjector;
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker;
import com.calnovo.database_app.mapper.LanguageMapper;
import com.calnovo.sdk.domain.interactor.ReaderCustomizationInteractor;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import app.network.api.AccessApi;
import app.network.api.AccountApi;
import app.network.api.NewsstandApi;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import analytics.tracking.AnalyticsTracker;
import app.review.dialog.ReviewDialogHost;
import app.sharing.origin.OriginRepository;
import app.coroutine.CoroutineDispatchers;
import app.ui.log.LogSink;

/**
 * Instances come only from Builder.build, since the constructor is private. Every field is
 * assigned once during construction and read afterwards, so a component is fully wired before
 * inject can be called.
 */
public final class ApplicationComponentImpl implements SettingsComponent {
  /**
   * Assigned inline inside the navigator line of initialize rather than on its own line; the
   * navigator and the support navigator both read this one cached fragment provider.
   */
  private Provider<Fragment> fragment$app_releaseProvider;

  /**
   * One cached navigator per component, passed to the profile presenter and to each later screen
   * presenter, so all settings screens built here share the same AppNavigator instance.
   */
  private Provider<AppNavigator> provideNavigator$app_releaseProvider;

  private Provider<ResourceProvider> resourcesRepositoryProvider;

  private Provider<UserPreferences> userManagerRepositoryProvider;

  private Provider<NewsstandApi> newsstandsBackendRepositoryProvider;

  private Provider<LibraryIssueStore> newsstandsDatabaseRepositoryProvider;

  private Provider<ReaderService> calnovoSdkRepositoryProvider;

  private Provider<AccessApi> entitlementApiRepositoryProvider;

  private Provider<ConnectivityRepository> connectivityRepositoryProvider;

  /**
   * Holds a ReviewDialogHost despite its name; built from the fragment module and user preferences
   * and consumed only by the SDK interactor provider.
   */
  private Provider<ReviewDialogHost> providePlayStoreReviewInteractor$app_releaseProvider;

  private Provider<ShortcutsManager> provideLauncherShortcutsInteractor$app_releaseProvider;

  private Provider<ShortcutsRepository> provideLauncherShortcutsRepository$app_releaseProvider;

  private Provider<ConfigurationRepository> configurationRepositoryProvider;

  private Provider<OriginRepository> sharingConfigurationRepositoryProvider;

  private Provider<AnalyticsTracker> recommendationsRepositoryProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  /**
   * Cached IssueReader that several later providers depend on: the newsstands interactor, common
   * sign-in, user profile and preferences interactors all receive this same provider.
   */
  private Provider<IssueReader> provideCalnovoSdkInteractor$app_releaseProvider;

  private Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private Provider<LanguageMapper> providesLanguageMapperProvider;

  private Provider<NewsstandsInteractor> provideNewsstandsInteractor$app_releaseProvider;

  private Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private Provider<SystemInfo> provideAppInformationRepositoryProvider;

  private Provider<SettingItemsProvider> settingsConfigurationInteractorProvider;

  private Provider<LogSink> provideCalnovoLoggerRepositoryProvider;

  private Provider<AppStateInteractor> provideSettingsInteractorProvider;

  private Provider<DeviceLocaleProvider> countriesRepositoryProvider;

  /**
   * First of twelve ScreenPresenter providers; the navigation list presenter provider is the
   * twelfth and receives the other eleven as inputs.
   */
  private Provider<ScreenPresenter> provideProfilePresenterProvider;

  private Provider<Tracker> provideAnalyticsTrackerManagerProvider;

  private Provider<AccountApi> authenticationBackendRepositoryProvider;

  private Provider<LoginSession> provideSocialFacebookRepository$app_releaseProvider;

  private Provider<CommonSignInInteractor> provideCommonSignInInteractor$app_releaseProvider;

  /**
   * Unlike most module-backed fields this one is not wrapped in DoubleCheck, so every get goes
   * back to SignInTypeSocialFactory instead of reusing a first result.
   */
  private Provider<String> provideSignInTypeSocial$app_releaseProvider;

  private Provider<LoginInteractor> provideSocialLoginInteractor$app_releaseProvider;

  private Provider<SearchHistory> provideRecentSearchRepository$app_releaseProvider;

  private Provider<LibraryConfigurationRepository> libraryConfigurationRepositoryProvider;

  private Provider<ReaderSettings> readerConfigurationRepositoryProvider;

  private Provider<GigyaSession> provideUserProfileInteractor$app_releaseProvider;

  private Provider<ScreenPresenter> provideAccountPresenterProvider;

  private Provider<ScreenPresenter> provideUserIdPresenterProvider;

  private Provider<SupportNavigator> provideZendeskNavigator$app_releaseProvider;

  private Provider<DeviceMetadataMapper> provideMetadataMapper$app_releaseProvider;

  private Provider<ScreenPresenter> provideSupportPresenterProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * Comes from the navigation list module and holds a ReaderConfigurationRepository, which is a
   * different type from the ReaderSettings held by readerConfigurationRepositoryProvider; only the
   * reader customization interactor reads it.
   */
  private Provider<ReaderConfigurationRepository> providerConfigurationRepository$app_releaseProvider;

  private Provider<ReaderCustomizationInteractor> providesReaderCustomizationInteractorProvider;

  private Provider<ScreenPresenter> provideHowToNavigatePresenterProvider;

  private Provider<AuthAnalyticsTracker> trackingInteractorProvider;

  private Provider<ScreenPresenter> provideAboutPresenterProvider;

  /**
   * Shared cached LibrarySettingsInteractor; the preferences, library storage, download options,
   * reader and notifications presenters all receive this one provider.
   */
  private Provider<LibrarySettingsInteractor> providePreferencesInteractor$app_releaseProvider;

  private Provider<ScreenPresenter> providePreferencesPresenterProvider;

  private Provider<ScreenPresenter> provideLibraryStoragePresenterProvider;

  private Provider<ScreenPresenter> provideDownloadOptionsPresenterProvider;

  private Provider<ScreenPresenter> provideReaderPresenterProvider;

  private Provider<NotificationPreferencesMapper> provideNotificationsPreferencesMapper$app_releaseProvider;

  private Provider<NotificationPreferencesSource> provideNotificationPreferencesInteractorProvider;

  /**
   * Declared last but assigned early, inline in the launcher shortcuts repository line, because
   * the sign-in type and recent search providers read it later in initialize.
   */
  private Provider<ComponentApplication> appProvider;

  private Provider<ScreenPresenter> provideNotificationsPresenterProvider;

  /**
   * Top of the graph: the only provider read by inject, and the one whose first get builds the
   * whole chain of screen presenters beneath it.
   */
  private Provider<ScreenPresenter> providesNavigationListPresenterProvider;

  /**
   * Entry point for callers; the returned Builder starts with every module unset.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order is load-bearing: each factory create call captures the provider fields as
   * they are at that moment, so a field must already be set before it appears as an argument.
   * Moving a line above the one that sets one of its inputs would pass null into that factory.
   * Parent-backed adapters have no inputs of their own and can be created anywhere before first
   * use.
   */
  private void initialize(final FragmentModule fragmentModuleParam,
      final NavigationListModule navigationListModuleParam,
      final AuthenticationModule2 authenticationModuleParam,
      final ApplicationComponent applicationComponentParam) {
    // These seven parent adapters come first because the review host, shortcut and SDK interactor
    // lines just below take them as arguments.
    this.resourcesRepositoryProvider = new ResourcesRepositoryProvider(applicationComponentParam);
    this.userManagerRepositoryProvider = new UserManagerRepositoryProvider(applicationComponentParam);
    this.newsstandsBackendRepositoryProvider = new NewsstandsBackendRepositoryProvider(applicationComponentParam);
    this.newsstandsDatabaseRepositoryProvider = new NewsstandsDatabaseRepositoryProvider(applicationComponentParam);
    this.calnovoSdkRepositoryProvider = new SdkRepositoryProvider(applicationComponentParam);
    this.entitlementApiRepositoryProvider = new EntitlementApiRepositoryProvider(applicationComponentParam);
    this.connectivityRepositoryProvider = new ConnectivityRepositoryProvider(applicationComponentParam);
    // DoubleCheck.provider memoizes the first value returned by the wrapped factory, so later gets
    // return that same object rather than creating another.
    this.providePlayStoreReviewInteractor$app_releaseProvider = DoubleCheck.provider(PlayStoreReviewInteractorFactory2.create(fragmentModuleParam, userManagerRepositoryProvider));
    // The inline assignment sets appProvider here; lines further down pass appProvider again, and
    // they only receive a non-null provider because this line runs first.
    this.provideLauncherShortcutsRepository$app_releaseProvider = DoubleCheck.provider(LauncherShortcutsRepositoryFactory2.create(fragmentModuleParam, appProvider = new AppProvider(applicationComponentParam)));
    // Takes the cached shortcuts repository provider from the previous line, so this line must
    // stay after it.
    this.provideLauncherShortcutsInteractor$app_releaseProvider = DoubleCheck.provider(LauncherShortcutsInteractorFactory2.create(fragmentModuleParam, provideLauncherShortcutsRepository$app_releaseProvider));
    // Configuration, sharing, recommendations and dispatcher adapters are created here because the
    // SDK interactor on the next line but one takes all four.
    this.configurationRepositoryProvider = new ConfigurationRepositoryProvider(applicationComponentParam);
    this.sharingConfigurationRepositoryProvider = new SharingConfigurationRepositoryProvider(applicationComponentParam);
    this.recommendationsRepositoryProvider = new RecommendationsRepositoryProvider(applicationComponentParam);
    this.provideCoroutineDispatchersProvider = new CoroutineDispatchersProvider(applicationComponentParam);
    // Gathers eleven providers besides the fragment module: SDK repository, entitlement, user
    // preferences, connectivity, review host, shortcuts interactor, configuration, sharing,
    // recommendations, dispatchers and resources. All are set on the lines above; the result is
    // reused by the newsstands, sign-in, user profile and preferences interactors.
    this.provideCalnovoSdkInteractor$app_releaseProvider = DoubleCheck.provider(CalnovoSdkInteractorFactory2.create(fragmentModuleParam, calnovoSdkRepositoryProvider, entitlementApiRepositoryProvider, userManagerRepositoryProvider, connectivityRepositoryProvider, providePlayStoreReviewInteractor$app_releaseProvider, provideLauncherShortcutsInteractor$app_releaseProvider, configurationRepositoryProvider, sharingConfigurationRepositoryProvider, recommendationsRepositoryProvider, provideCoroutineDispatchersProvider, resourcesRepositoryProvider));
    this.calnovoAnalyticsRepositoryProvider = new AnalyticsRepositoryProvider(applicationComponentParam);
    // Depends only on the navigation list module, so it can be created at any point before the
    // newsstands interactor that reads it.
    this.providesLanguageMapperProvider = DoubleCheck.provider(LanguageMapperFactory4.create(navigationListModuleParam));
    // Needs the SDK interactor from above, the analytics adapter from the previous lines and the
    // language mapper just created, which fixes its place in the order.
    this.provideNewsstandsInteractor$app_releaseProvider = DoubleCheck.provider(NewsstandsInteractorFactory.create(navigationListModuleParam, newsstandsBackendRepositoryProvider, newsstandsDatabaseRepositoryProvider, provideCalnovoSdkInteractor$app_releaseProvider, calnovoAnalyticsRepositoryProvider, userManagerRepositoryProvider, providesLanguageMapperProvider));
    this.authenticationDatabaseRepositoryProvider = new AuthenticationDatabaseRepositoryProvider(applicationComponentParam);
    this.provideAppInformationRepositoryProvider = new AppInformationRepositoryProvider(applicationComponentParam);
    this.settingsConfigurationInteractorProvider = new SettingsConfigurationInteractorProvider(applicationComponentParam);
    this.provideCalnovoLoggerRepositoryProvider = new LoggerRepositoryProvider(applicationComponentParam);
    // Cached AppStateInteractor built from eight adapters; the profile presenter and most later
    // presenters take this same provider, so they share one settings interactor.
    this.provideSettingsInteractorProvider = DoubleCheck.provider(SettingsInteractorFactory2.create(navigationListModuleParam, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, provideAppInformationRepositoryProvider, settingsConfigurationInteractorProvider, calnovoAnalyticsRepositoryProvider, connectivityRepositoryProvider, configurationRepositoryProvider, provideCalnovoLoggerRepositoryProvider));
    this.countriesRepositoryProvider = new CountriesRepositoryProvider(applicationComponentParam);
    // Two fields are set in one statement: the cached fragment provider is assigned first as an
    // argument, then wrapped by the navigator factory. The support navigator below reuses the
    // fragment provider assigned here.
    this.provideNavigator$app_releaseProvider = DoubleCheck.provider(NavigatorFactory2.create(fragmentModuleParam, fragment$app_releaseProvider = DoubleCheck.provider(FragmentFactory.create(fragmentModuleParam))));
    // Must come after the navigator line, since the profile presenter is the first consumer of the
    // navigator provider; it is also the only consumer of the countries adapter.
    this.provideProfilePresenterProvider = DoubleCheck.provider(ProfilePresenterFactory.create(navigationListModuleParam, resourcesRepositoryProvider, userManagerRepositoryProvider, provideNewsstandsInteractor$app_releaseProvider, configurationRepositoryProvider, provideSettingsInteractorProvider, countriesRepositoryProvider, calnovoAnalyticsRepositoryProvider, provideCoroutineDispatchersProvider, provideNavigator$app_releaseProvider));
    this.provideAnalyticsTrackerManagerProvider = new AnalyticsTrackerManagerProvider(applicationComponentParam);
    this.authenticationBackendRepositoryProvider = new AuthenticationBackendRepositoryProvider(applicationComponentParam);
    // Start of the sign-in chain: the social repository depends only on the authentication module,
    // the common sign-in interactor follows, and both feed the social login interactor.
    this.provideSocialFacebookRepository$app_releaseProvider = DoubleCheck.provider(SocialFacebookRepositoryFactory2.create(authenticationModuleParam));
    this.provideCommonSignInInteractor$app_releaseProvider = DoubleCheck.provider(CommonSignInInteractorFactory5.create(authenticationModuleParam, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, newsstandsDatabaseRepositoryProvider, provideCalnovoSdkInteractor$app_releaseProvider, calnovoAnalyticsRepositoryProvider, provideAnalyticsTrackerManagerProvider));
    // Reads appProvider, which was set by the launcher shortcuts repository line, and stays
    // uncached as noted on its field.
    this.provideSignInTypeSocial$app_releaseProvider = SignInTypeSocialFactory.create(authenticationModuleParam, appProvider);
    // Combines the account API adapter with the three sign-in providers just built plus user
    // preferences; the user profile interactor below is its only consumer here.
    this.provideSocialLoginInteractor$app_releaseProvider = DoubleCheck.provider(SocialLoginInteractorFactory2.create(authenticationModuleParam, authenticationBackendRepositoryProvider, provideSocialFacebookRepository$app_releaseProvider, provideCommonSignInInteractor$app_releaseProvider, provideSignInTypeSocial$app_releaseProvider, userManagerRepositoryProvider));
    // Also depends on appProvider from the shortcuts line; it must stay after that assignment for
    // the same reason as the sign-in type line.
    this.provideRecentSearchRepository$app_releaseProvider = DoubleCheck.provider(RecentSearchRepositoryFactory2.create(navigationListModuleParam, appProvider));
    this.libraryConfigurationRepositoryProvider = new LibraryConfigurationRepositoryProvider(applicationComponentParam);
    this.readerConfigurationRepositoryProvider = new ReaderConfigurationRepositoryProvider(applicationComponentParam);
    // The widest interactor in the graph: it needs the social login and recent search providers
    // from just above and the library and reader configuration adapters set on the two preceding
    // lines, so it cannot move earlier.
    this.provideUserProfileInteractor$app_releaseProvider = DoubleCheck.provider(UserProfileInteractorFactory.create(navigationListModuleParam, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, calnovoAnalyticsRepositoryProvider, provideAnalyticsTrackerManagerProvider, provideSocialLoginInteractor$app_releaseProvider, provideRecentSearchRepository$app_releaseProvider, configurationRepositoryProvider, provideCalnovoSdkInteractor$app_releaseProvider, newsstandsDatabaseRepositoryProvider, provideLauncherShortcutsInteractor$app_releaseProvider, libraryConfigurationRepositoryProvider, readerConfigurationRepositoryProvider));
    // Account and user id presenters both share the cached settings interactor and navigator; only
    // the account presenter also reads the user profile interactor.
    this.provideAccountPresenterProvider = DoubleCheck.provider(AccountPresenterFactory.create(navigationListModuleParam, resourcesRepositoryProvider, configurationRepositoryProvider, provideSettingsInteractorProvider, provideUserProfileInteractor$app_releaseProvider, calnovoAnalyticsRepositoryProvider, provideNavigator$app_releaseProvider, provideCoroutineDispatchersProvider));
    this.provideUserIdPresenterProvider = DoubleCheck.provider(UserIdPresenterFactory.create(navigationListModuleParam, provideSettingsInteractorProvider, provideNavigator$app_releaseProvider, configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider, provideCoroutineDispatchersProvider));
    // Reuses the cached fragment provider assigned inside the navigator line, so both navigators
    // see the same Fragment instance.
    this.provideZendeskNavigator$app_releaseProvider = DoubleCheck.provider(ZendeskNavigatorFactory2.create(fragmentModuleParam, fragment$app_releaseProvider));
    this.provideMetadataMapper$app_releaseProvider = DoubleCheck.provider(MetadataMapperFactory.create(navigationListModuleParam));
    // Takes the support navigator and metadata mapper built on the two lines above, which fixes
    // its position after them.
    this.provideSupportPresenterProvider = DoubleCheck.provider(SupportPresenterProviderFactory.create(navigationListModuleParam, resourcesRepositoryProvider, configurationRepositoryProvider, provideSettingsInteractorProvider, provideZendeskNavigator$app_releaseProvider, provideMetadataMapper$app_releaseProvider, calnovoAnalyticsRepositoryProvider, provideNavigator$app_releaseProvider, provideCoroutineDispatchersProvider));
    this.userRepositoryProvider = new UserRepositoryProvider(applicationComponentParam);
    // These two lines form a small chain: the module-backed reader configuration repository is
    // passed with the user repository adapter into the reader customization interactor, whose only
    // consumer is the how-to-navigate presenter.
    this.providerConfigurationRepository$app_releaseProvider = DoubleCheck.provider(ReaderConfigurationRepositoryFactory2.create(navigationListModuleParam));
    this.providesReaderCustomizationInteractorProvider = DoubleCheck.provider(ReaderCustomizationInteractorFactory.create(navigationListModuleParam, userRepositoryProvider, providerConfigurationRepository$app_releaseProvider));
    this.provideHowToNavigatePresenterProvider = DoubleCheck.provider(HowToNavigatePresenterFactory.create(navigationListModuleParam, resourcesRepositoryProvider, provideNavigator$app_releaseProvider, providesReaderCustomizationInteractorProvider, configurationRepositoryProvider, provideSettingsInteractorProvider, calnovoAnalyticsRepositoryProvider, provideCoroutineDispatchersProvider));
    this.trackingInteractorProvider = new TrackingInteractorProvider(applicationComponentParam);
    // Only consumer of the tracking interactor adapter created just before it.
    this.provideAboutPresenterProvider = DoubleCheck.provider(AboutPresenterFactory.create(navigationListModuleParam, configurationRepositoryProvider, resourcesRepositoryProvider, calnovoAnalyticsRepositoryProvider, provideSettingsInteractorProvider, trackingInteractorProvider, provideNavigator$app_releaseProvider, provideCoroutineDispatchersProvider));
    // Built once and then passed to four presenters on the next lines and to the notifications
    // presenter, so it must precede all of them.
    this.providePreferencesInteractor$app_releaseProvider = DoubleCheck.provider(PreferencesInteractorFactory.create(navigationListModuleParam, userManagerRepositoryProvider, readerConfigurationRepositoryProvider, provideCalnovoSdkInteractor$app_releaseProvider, calnovoAnalyticsRepositoryProvider, resourcesRepositoryProvider, configurationRepositoryProvider));
    this.providePreferencesPresenterProvider = DoubleCheck.provider(PreferencesPresenterFactory.create(navigationListModuleParam, configurationRepositoryProvider, resourcesRepositoryProvider, calnovoAnalyticsRepositoryProvider, providePreferencesInteractor$app_releaseProvider, provideSettingsInteractorProvider, provideNavigator$app_releaseProvider, provideCoroutineDispatchersProvider));
    this.provideLibraryStoragePresenterProvider = DoubleCheck.provider(LibraryStoragePresenterFactory.create(navigationListModuleParam, resourcesRepositoryProvider, provideNavigator$app_releaseProvider, configurationRepositoryProvider, providePreferencesInteractor$app_releaseProvider, provideSettingsInteractorProvider, calnovoAnalyticsRepositoryProvider, provideCoroutineDispatchersProvider));
    this.provideDownloadOptionsPresenterProvider = DoubleCheck.provider(DownloadOptionsPresenterFactory.create(navigationListModuleParam, resourcesRepositoryProvider, provideNavigator$app_releaseProvider, providePreferencesInteractor$app_releaseProvider, configurationRepositoryProvider, provideSettingsInteractorProvider, calnovoAnalyticsRepositoryProvider, provideCoroutineDispatchersProvider));
    this.provideReaderPresenterProvider = DoubleCheck.provider(ReaderPresenterFactory.create(navigationListModuleParam, resourcesRepositoryProvider, provideNavigator$app_releaseProvider, providePreferencesInteractor$app_releaseProvider, configurationRepositoryProvider, provideSettingsInteractorProvider, calnovoAnalyticsRepositoryProvider, provideCoroutineDispatchersProvider));
    this.provideNotificationsPreferencesMapper$app_releaseProvider = DoubleCheck.provider(NotificationsPreferencesMapperFactory.create(navigationListModuleParam));
    // Uses the account API adapter, which is shared with the social login interactor, alongside
    // user preferences, analytics and configuration.
    this.provideNotificationPreferencesInteractorProvider = DoubleCheck.provider(NotificationPreferencesInteractorFactory.create(navigationListModuleParam, userManagerRepositoryProvider, authenticationBackendRepositoryProvider, calnovoAnalyticsRepositoryProvider, configurationRepositoryProvider));
    // Needs both the preferences interactor and the notification preferences mapper and
    // interactor, so it is the last screen presenter built.
    this.provideNotificationsPresenterProvider = DoubleCheck.provider(NotificationsPresenterFactory.create(navigationListModuleParam, resourcesRepositoryProvider, provideNavigator$app_releaseProvider, configurationRepositoryProvider, provideSettingsInteractorProvider, providePreferencesInteractor$app_releaseProvider, provideNotificationsPreferencesMapper$app_releaseProvider, provideNotificationPreferencesInteractorProvider, calnovoAnalyticsRepositoryProvider, provideCoroutineDispatchersProvider));
    // Combines the eleven cached screen presenter providers into the top-level presenter; since
    // each input is cached, every screen presenter inside it is a single instance per component.
    this.providesNavigationListPresenterProvider = DoubleCheck.provider(NavigationListPresenterFactory.create(navigationListModuleParam, provideProfilePresenterProvider, provideAccountPresenterProvider, provideUserIdPresenterProvider, provideSupportPresenterProvider, provideHowToNavigatePresenterProvider, provideAboutPresenterProvider, providePreferencesPresenterProvider, provideLibraryStoragePresenterProvider, provideDownloadOptionsPresenterProvider, provideReaderPresenterProvider, provideNotificationsPresenterProvider));
  }

  /**
   * Required by SettingsComponent; delegates to the private injector below.
   */
  @Override
  public void inject(NavigationListFragment fragment) {
    injectNavigationListFragment(fragment);
  }

  /**
   * Because the provider is cached, repeated injections from one component, even into different
   * fragments, all receive the same presenter object. The returned instance is the argument
   * itself.
   */
  private NavigationListFragment injectNavigationListFragment(NavigationListFragment instance) {
    SettingsFragmentMembersInjector.injectInjectedPresenter(instance, providesNavigationListPresenterProvider.get());
    return instance;
  }

  /**
   * Only Builder.build calls this, after the required modules have been checked, so initialize
   * never receives a missing FragmentModule, NavigationListModule or ApplicationComponent.
   */
  private ApplicationComponentImpl(FragmentModule fragmentModuleParam,
      NavigationListModule navigationListModuleParam, AuthenticationModule2 authenticationModuleParam,
      ApplicationComponent applicationComponentParam) {
    initialize(fragmentModuleParam, navigationListModuleParam, authenticationModuleParam, applicationComponentParam);
  }

  /**
   * Collects the inputs for one component; each setter returns the builder so calls can be
   * chained, and a later call to the same setter replaces the earlier value.
   */
  public static final class Builder {
    private FragmentModule fragmentModule;

    private NavigationListModule navigationListModule;

    private AuthenticationModule2 authenticationModule;

    private ApplicationComponent applicationComponent;

    private Builder() {
    }

    /**
     * Preconditions.checkNotNull throws NullPointerException right away on a null argument, so a
     * setter can never store null; a field stays null only when its setter is never called.
     */
    public Builder fragmentModule(FragmentModule fragmentModule) {
      this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
      return this;
    }

    /**
     * Same null rule as the other setters; this module backs most of the interactors and
     * presenters wired in initialize.
     */
    public Builder navigationListModule(NavigationListModule navigationListModule) {
      this.navigationListModule = Preconditions.checkNotNull(navigationListModule);
      return this;
    }

    /**
     * Optional input; a value set here is used in place of the default that build would otherwise
     * create.
     */
    public Builder authenticationModule(AuthenticationModule2 authenticationModule) {
      this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
      return this;
    }

    /**
     * The parent component is the source for every adapter provider class below, so it is
     * required.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }

    /**
     * checkBuilderRequirement throws IllegalStateException when a required field is still null, so
     * a builder missing the fragment module, navigation list module or parent component fails here
     * before any wiring happens.
     */
    public SettingsComponent build() {
      Preconditions.checkBuilderRequirement(fragmentModule, FragmentModule.class);
      Preconditions.checkBuilderRequirement(navigationListModule, NavigationListModule.class);
      // The authentication module is optional and created on demand.
      if (authenticationModule == null) {
        this.authenticationModule = new AuthenticationModule2();
      }
      // Checked after the optional default is filled, but the order between these checks does not
      // change which inputs are required.
      Preconditions.checkBuilderRequirement(applicationComponent, ApplicationComponent.class);
      // Each call builds a new component with its own DoubleCheck caches; the default
      // authentication module stored above is kept in the builder and reused by any later build.
      return new ApplicationComponentImpl(fragmentModule, navigationListModule, authenticationModule, applicationComponent);
    }
  }

  /**
   * Adapts the parent component to a Provider: get calls the parent on every request without
   * caching, and checkNotNull turns a null result into a NullPointerException with the fixed
   * message. Its ResourceProvider goes to the SDK interactor and most screen presenters.
   */
  private static class ResourcesRepositoryProvider implements Provider<ResourceProvider> {
    private final ApplicationComponent applicationComponent;

    ResourcesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ResourceProvider get() {
      return Preconditions.checkNotNull(applicationComponent.resourcesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Calls userManagerRepository on the parent at each get; its UserPreferences reach the review
   * host, SDK, newsstands, settings, sign-in, profile, preferences and notification interactors.
   */
  private static class UserManagerRepositoryProvider implements Provider<UserPreferences> {
    private final ApplicationComponent applicationComponent;

    UserManagerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserPreferences get() {
      return Preconditions.checkNotNull(applicationComponent.userManagerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to newsstandsBackendRepository; the newsstands interactor is its only consumer.
   */
  private static class NewsstandsBackendRepositoryProvider implements Provider<NewsstandApi> {
    private final ApplicationComponent applicationComponent;

    NewsstandsBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public NewsstandApi get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to newsstandsDatabaseRepository; read by the newsstands interactor, the common
   * sign-in interactor and the user profile interactor.
   */
  private static class NewsstandsDatabaseRepositoryProvider implements Provider<LibraryIssueStore> {
    private final ApplicationComponent applicationComponent;

    NewsstandsDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryIssueStore get() {
      return Preconditions.checkNotNull(applicationComponent.newsstandsDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to calnovoSdkRepository; its ReaderService is passed only to the SDK interactor.
   */
  private static class SdkRepositoryProvider implements Provider<ReaderService> {
    private final ApplicationComponent applicationComponent;

    SdkRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderService get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoSdkRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to entitlementApiRepository; the SDK interactor is its only consumer.
   */
  private static class EntitlementApiRepositoryProvider implements Provider<AccessApi> {
    private final ApplicationComponent applicationComponent;

    EntitlementApiRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccessApi get() {
      return Preconditions.checkNotNull(applicationComponent.entitlementApiRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to connectivityRepository; shared by the SDK interactor and the settings interactor.
   */
  private static class ConnectivityRepositoryProvider implements Provider<ConnectivityRepository> {
    private final ApplicationComponent applicationComponent;

    ConnectivityRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConnectivityRepository get() {
      return Preconditions.checkNotNull(applicationComponent.connectivityRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to sharingConfigurationRepository; its OriginRepository goes only to the SDK
   * interactor.
   */
  private static class SharingConfigurationRepositoryProvider implements Provider<OriginRepository> {
    private final ApplicationComponent applicationComponent;

    SharingConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public OriginRepository get() {
      return Preconditions.checkNotNull(applicationComponent.sharingConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to configurationRepository; one of the most widely read adapters, taken by nearly
   * every interactor and presenter in initialize.
   */
  private static class ConfigurationRepositoryProvider implements Provider<ConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    ConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ConfigurationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.configurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to calnovoAnalyticsRepository; its EventTracker is passed to the newsstands,
   * settings, sign-in, user profile, preferences and notification interactors and to every screen
   * presenter.
   */
  private static class AnalyticsRepositoryProvider implements Provider<EventTracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public EventTracker get() {
      return Preconditions.checkNotNull(applicationComponent.calnovoAnalyticsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to authenticationDatabaseRepository; its UserStore feeds the settings, common
   * sign-in and user profile interactors.
   */
  private static class AuthenticationDatabaseRepositoryProvider implements Provider<UserStore> {
    private final ApplicationComponent applicationComponent;

    AuthenticationDatabaseRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserStore get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationDatabaseRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideAppInformationRepository; only the settings interactor reads it.
   */
  private static class AppInformationRepositoryProvider implements Provider<SystemInfo> {
    private final ApplicationComponent applicationComponent;

    AppInformationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SystemInfo get() {
      return Preconditions.checkNotNull(applicationComponent.provideAppInformationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to settingsConfigurationInteractor; its SettingItemsProvider goes only to the
   * settings interactor.
   */
  private static class SettingsConfigurationInteractorProvider implements Provider<SettingItemsProvider> {
    private final ApplicationComponent applicationComponent;

    SettingsConfigurationInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public SettingItemsProvider get() {
      return Preconditions.checkNotNull(applicationComponent.settingsConfigurationInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideCalnovoLoggerRepository; the settings interactor is its only consumer.
   */
  private static class LoggerRepositoryProvider implements Provider<LogSink> {
    private final ApplicationComponent applicationComponent;

    LoggerRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LogSink get() {
      return Preconditions.checkNotNull(applicationComponent.provideCalnovoLoggerRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to countriesRepository; its DeviceLocaleProvider is used only by the profile
   * presenter.
   */
  private static class CountriesRepositoryProvider implements Provider<DeviceLocaleProvider> {
    private final ApplicationComponent applicationComponent;

    CountriesRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public DeviceLocaleProvider get() {
      return Preconditions.checkNotNull(applicationComponent.countriesRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideAnalyticsTrackerManager; read by the common sign-in and user profile
   * interactors.
   */
  private static class AnalyticsTrackerManagerProvider implements Provider<Tracker> {
    private final ApplicationComponent applicationComponent;

    AnalyticsTrackerManagerProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public Tracker get() {
      return Preconditions.checkNotNull(applicationComponent.provideAnalyticsTrackerManager(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to authenticationBackendRepository; its AccountApi goes to the social login and
   * notification preferences interactors.
   */
  private static class AuthenticationBackendRepositoryProvider implements Provider<AccountApi> {
    private final ApplicationComponent applicationComponent;

    AuthenticationBackendRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AccountApi get() {
      return Preconditions.checkNotNull(applicationComponent.authenticationBackendRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to userRepository; only the reader customization interactor takes it.
   */
  private static class UserRepositoryProvider implements Provider<UserRepository> {
    private final ApplicationComponent applicationComponent;

    UserRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public UserRepository get() {
      return Preconditions.checkNotNull(applicationComponent.userRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to trackingInteractor; its AuthAnalyticsTracker is passed only to the about
   * presenter.
   */
  private static class TrackingInteractorProvider implements Provider<AuthAnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    TrackingInteractorProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AuthAnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.trackingInteractor(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to libraryConfigurationRepository; the user profile interactor is its only consumer.
   */
  private static class LibraryConfigurationRepositoryProvider implements Provider<LibraryConfigurationRepository> {
    private final ApplicationComponent applicationComponent;

    LibraryConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public LibraryConfigurationRepository get() {
      return Preconditions.checkNotNull(applicationComponent.libraryConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to readerConfigurationRepository and returns ReaderSettings; read by the user
   * profile and preferences interactors.
   */
  private static class ReaderConfigurationRepositoryProvider implements Provider<ReaderSettings> {
    private final ApplicationComponent applicationComponent;

    ReaderConfigurationRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ReaderSettings get() {
      return Preconditions.checkNotNull(applicationComponent.readerConfigurationRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to recommendationsRepository and returns an AnalyticsTracker; only the SDK
   * interactor takes it.
   */
  private static class RecommendationsRepositoryProvider implements Provider<AnalyticsTracker> {
    private final ApplicationComponent applicationComponent;

    RecommendationsRepositoryProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public AnalyticsTracker get() {
      return Preconditions.checkNotNull(applicationComponent.recommendationsRepository(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to provideCoroutineDispatchers; given to the SDK interactor and to each of the
   * eleven screen presenters that feed the navigation list presenter.
   */
  private static class CoroutineDispatchersProvider implements Provider<CoroutineDispatchers> {
    private final ApplicationComponent applicationComponent;

    CoroutineDispatchersProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public CoroutineDispatchers get() {
      return Preconditions.checkNotNull(applicationComponent.provideCoroutineDispatchers(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * Delegates to app on the parent; stored in the appProvider field and read by the shortcuts
   * repository, sign-in type and recent search providers.
   */
  private static class AppProvider implements Provider<ComponentApplication> {
    private final ApplicationComponent applicationComponent;

    AppProvider(ApplicationComponent applicationComponent) {
      this.applicationComponent = applicationComponent;
    }

    @Override
    public ComponentApplication get() {
      return Preconditions.checkNotNull(applicationComponent.app(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
