/*
 * Assembles the application-wide object graph. Builder collects up to eleven modules, build()
 * fills in defaults and calls the private constructor, and initialize() wires every binding as a
 * provider field wrapped by DoubleCheck. Wiring creates no bound object: each provider builds its
 * object on the first get(), pulling in the providers it was handed, and returns that same object
 * afterwards. The interface getters, the few extra public getters and the three private inner
 * views all read these same fields, so every route to a binding reaches one instance. Calling
 * inject(CalnovoApplication) builds the presenter and, through it, a large part of the graph.
 */
package com.calnovo.baseapplication.injection.component;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.core.app.NotificationManagerCompat;

import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.app.base.ComponentApplication;
import com.calnovo.baseapplication.archive.ArchiveSyncService;
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker;
import com.calnovo.baseapplication.signin.AuthConfiguration;
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity;
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import com.calnovo.baseapplication.environment.EnvironmentProvider;
import com.calnovo.baseapplication.analytics.Tracker;
import com.calnovo.baseapplication.logging.ErrorReporter;
import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.settings.ReaderSettings;
import com.calnovo.baseapplication.reflection.ReflectionManager;
import com.calnovo.baseapplication.presentation.notification.IssueNotifier;
import com.calnovo.baseapplication.device.info.SystemInfo;
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication;
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplicationMembersInjector;
import com.calnovo.baseapplication.injection.AndroidResourceBaseComponent;
import com.calnovo.baseapplication.injection.factory.AnalyticsTrackerManagerFactory;
import com.calnovo.baseapplication.injection.factory.AppInformationRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.AppModule;
import com.calnovo.baseapplication.injection.factory.ApplicationIdFactory;
import com.calnovo.baseapplication.injection.factory.SessionModule;
import com.calnovo.baseapplication.injection.factory.ArchiveInteractorFactory;
import com.calnovo.baseapplication.injection.factory.ArchiveNetworkRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.Auth0RemoteIdFormatterFactory;
import com.calnovo.baseapplication.injection.factory.AuthenticationConfigurationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.AuthenticationDatabaseRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.ConfigurationModule;
import com.calnovo.baseapplication.injection.factory.ConnectivityModule;
import com.calnovo.baseapplication.injection.factory.ConnectivityRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.ConnectivityServiceConnectionFactory;
import com.calnovo.baseapplication.injection.factory.ContentResolverFactory;
import com.calnovo.baseapplication.injection.factory.CoroutineDispatchersFactory;
import com.calnovo.baseapplication.injection.factory.CountriesRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.DatabaseHelperFactory;
import com.calnovo.baseapplication.injection.factory.DatabaseRepositoryModule;
import com.calnovo.baseapplication.injection.factory.DirectoryIdFactory;
import com.calnovo.baseapplication.injection.factory.EnvironmentRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.ErrorLogRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.FhRemoteIdFormatterFactory;
import com.calnovo.baseapplication.injection.factory.FirebaseNaturalLanguageFactory;
import com.calnovo.baseapplication.injection.factory.FirebaseRemoteConfigFactory;
import com.calnovo.baseapplication.injection.factory.GigyaRemoteIdFormatterFactory;
import com.calnovo.baseapplication.injection.factory.LibraryConfigurationRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.NewsstandDatabaseConverterFactory;
import com.calnovo.baseapplication.injection.factory.NewsstandsConverterFactory;
import com.calnovo.baseapplication.injection.factory.NewsstandsDatabaseRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.NotificationManagerCompatFactory;
import com.calnovo.baseapplication.injection.factory.PaymentMethodsInteractorFactory;
import com.calnovo.baseapplication.injection.factory.PreferencesFactory;
import com.calnovo.baseapplication.injection.factory.ProjectConfigurationRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.ProjectIdFactory;
import com.calnovo.baseapplication.injection.factory.PushNotificationManagerFactory;
import com.calnovo.baseapplication.injection.factory.ReaderConfigurationRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.ReflectionManagerFactory;
import com.calnovo.baseapplication.injection.factory.ResourcesFactory;
import com.calnovo.baseapplication.injection.factory.RetrofitAdapterFactory;
import com.calnovo.baseapplication.injection.factory.SessionPreferencesFactory;
import com.calnovo.baseapplication.injection.factory.SettingsConfigurationInteractorFactory;
import com.calnovo.baseapplication.injection.factory.SharingConfigurationRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.SharingRepositoryInteractorFactory;
import com.calnovo.baseapplication.injection.factory.SyncLibraryServiceRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.ThirdPartyLicenseRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.TimesRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.TrackingInteractorFactory;
import com.calnovo.baseapplication.injection.factory.UnknownRemoteIdFormatterFactory;
import com.calnovo.baseapplication.injection.factory.UserPreferencesFactory;
import com.calnovo.baseapplication.injection.factory.UserRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.CalnovoAnalyticsRepositoryFactory;
import com.calnovo.baseapplication.injection.factory.ApplicationContextFactory;
import com.calnovo.baseapplication.injection.factory.CalnovoLoggerFactory;
import com.calnovo.baseapplication.injection.factory.SdkRepositoryFactory;
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository;
import com.calnovo.baseapplication.library.domain.LibrarySyncController;
import com.calnovo.baseapplication.remoteid.format.Auth0RemoteIdFormatter;
import com.calnovo.baseapplication.remoteid.format.DefaultRemoteIdFormatter;
import com.calnovo.baseapplication.remoteid.format.IdentityRemoteIdFormatter;
import com.calnovo.baseapplication.remoteid.format.PassthroughRemoteIdFormatter;
import com.calnovo.baseapplication.domain2.ThirdPartyLicensesProvider;
import com.calnovo.baseapplication.domain2.TimeRepository;
import com.calnovo.baseapplication.autodelete.SettingItemsProvider;
import com.calnovo.baseapplication.domain.SharingInteractor;
import com.calnovo.baseapplication.initialization.domain.interactor.CalnovoApplicationInteractor;
import com.calnovo.baseapplication.reader.contract.ReaderContract;
import com.calnovo.baseapplication.di.interactor.ApplicationInteractorFactory;
import com.calnovo.baseapplication.di.interactor.ApplicationPresenterFactory;
import com.calnovo.baseapplication.di.interactor.InitializationModule;
import com.calnovo.baseapplication.di.interactor.CalnovoReaderInitializationRepositoryFactory;
import com.calnovo.baseapplication.startup.ApplicationInitializer;
import com.calnovo.database_app.mapper.NewsstandDatabaseConverter;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.services.version.VersionApi;
import com.calnovo.services.version.network.VersionApiFactory;
import com.calnovo.services.version.network.VersionApiModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import app.network.api.AccessApi;
import app.network.api.AccountApi;
import app.network.api.ArchivedIssuesApi;
import app.network.api.ArticlesApi;
import app.network.api.NewsstandApi;
import app.network.api.PaymentApi;
import app.network.api.SignUpApi;
import app.network.api.SubscriptionApi;
import app.network.api.UserApi;
import app.network.api.VersionService;
import app.di2.NewsstandArticlesFactory;
import app.di2.DataModule;
import app.di2.SubscriptionApiFactory;
import app.di2.SignUpApiFactory;
import app.di2.ArticlesApiFactory;
import app.di2.UserApiFactory;
import app.di2.AccountApiFactory;
import app.di2.AccessApiFactory;
import app.di2.NewsstandApiFactory;
import app.di2.PaymentApiFactory;
import app.di2.VersionFactory;
import app.network.ServicesRetrofitAdapter;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.DeviceLocaleProvider;
import app.paywall.config.resources.ResourceProvider;
import app.paywall.config.user.UserPreferences;
import app.di.ModuleConfigFactory;
import app.di.RepositoryModule;
import app.di.ResourceConfigFactory;
import app.di.ServiceMarker;
import app.di.StorageFactory;
import app.coroutine.CoroutineDispatchers;
import app.ui.log.LogSink;
import database.AppDatabaseHelper;
import app.library.store.KeyValueStore;
import app.library.store.LibraryIssueStore;
import app.library.store.UserStore;
import payments.interactors.ConfigurationFlags;
import analytics.tracking.AnalyticsTracker;
import app.recommendation.port.RecommendationSource;
import app.sharing.origin.OriginRepository;
import app.di.module.SettingsFactory;
import app.di.module.UserManagerModule;

import javax.inject.Provider;

/**
 * This component owns one scoped instance per binding. The get() methods below hand out those
 * shared instances rather than new objects, so state held by any returned object is visible to
 * every caller of the same method.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Also handed out by provideDatabaseHelper(), a public getter that is not part of
   * ApplicationComponent.
   */
  private Provider<AppDatabaseHelper> getDatabaseHelper$app_releaseProvider;

  private Provider<SystemInfo> provideAppInformationRepositoryProvider;

  /**
   * Holds an Integer, like the project and directory id fields; getApplicationId() unboxes it to
   * int.
   */
  private Provider<Integer> provideApplicationId$app_releaseProvider;

  /**
   * Read only by the presenter binding; no getter returns the application interactor itself.
   */
  private Provider<CalnovoApplicationInteractor> provideApplicationInteractor$app_releaseProvider;

  /**
   * Read only by injectCalnovoApplication, which stores its result in the application.
   */
  private Provider<ApplicationInitializer> provideApplicationPresenter$app_releaseProvider;

  private Provider<ArchiveSyncService> provideArchiveInteractor$app_releaseProvider;

  /**
   * Feeds the archive interactor and is also returned by archiveNetworkRepository(), which is
   * public but not on the interface.
   */
  private Provider<ArchivedIssuesApi> provideArchiveNetworkRepository$app_releaseProvider;

  /**
   * Backs articlesRepository(), the getter qualified as ArticlesRepository.
   */
  private Provider<ArticlesApi> provideArticlesRepository$api_releaseProvider;

  private Provider<Auth0RemoteIdFormatter> provideAuth0RemoteIdFormatter$app_releaseProvider;

  private Provider<AuthConfiguration> provideAuthenticationConfigurationInteractor$app_releaseProvider;

  private Provider<UserStore> provideAuthenticationDatabaseRepository$app_releaseProvider;

  private Provider<AccountApi> provideAuthenticationRepository$api_releaseProvider;

  private Provider<PaymentApi> provideCommerceRepository$api_releaseProvider;

  /**
   * Nine other bindings take this provider, and so does ConfigurationComponent. Its first get()
   * may therefore come from many places, but the object is built only once.
   */
  private Provider<ConfigurationRepository> provideConfigurationRepository$configuration_releaseProvider;

  private Provider<ConnectivityRepository> provideConnectivityRepository$app_releaseProvider;

  /**
   * Built from the connectivity module alone; no other binding reads it.
   */
  private Provider<RefreshServiceConnection> provideConnectivityServiceConnectionProvider;

  private Provider<CoroutineDispatchers> provideCoroutineDispatchers$app_releaseProvider;

  private Provider<Integer> provideDirectoryId$app_releaseProvider;

  private Provider<AccessApi> provideEntitlementRepository$api_releaseProvider;

  private Provider<EnvironmentProvider> provideEnvironmentRepository$app_releaseProvider;

  private Provider<ErrorReporter> provideErrorLogRepository$app_releaseProvider;

  private Provider<IdentityRemoteIdFormatter> provideFhRemoteIdFormatter$app_releaseProvider;

  /**
   * Read only by the reader initialization repository.
   */
  private Provider<FirebaseNaturalLanguage> provideFirebaseNaturalLanguage$app_releaseProvider;

  private Provider<FirebaseRemoteConfig> provideFirebaseRemoteConfig$app_releaseProvider;

  private Provider<SubscriptionApi> provideFulfillmentRepository$api_releaseProvider;

  private Provider<PassthroughRemoteIdFormatter> provideGigyaRemoteIdFormatter$app_releaseProvider;

  private Provider<SignUpApi> provideGigyaZenithAuthenticationApiRepository$api_releaseProvider;

  private Provider<LibraryConfigurationRepository> provideLibraryConfigurationRepository$app_releaseProvider;

  /**
   * Backs newsRepository(), the getter qualified as NewsRepository.
   */
  private Provider<ArticlesApi> provideNewsRepository$api_releaseProvider;

  /**
   * The newsstand store: returned by newsstandsDatabaseRepository() and passed to the archive
   * interactor.
   */
  private Provider<LibraryIssueStore> provideNewsstandsDatabaseRepository$app_releaseProvider;

  private Provider<NewsstandApi> provideNewsstandsRepository$api_releaseProvider;

  /**
   * Read only by the push notification binding; no getter returns it.
   */
  private Provider<NotificationManagerCompat> provideNotificationManagerCompat$app_releaseProvider;

  private Provider<ConfigurationFlags> providePaymentMethodsInteractor$app_releaseProvider;

  private Provider<UserApi> providePlingAuthenticationApiRepository$api_releaseProvider;

  /**
   * Preferences from the application module; only the user repository reads them.
   */
  private Provider<SharedPreferences> providePreferencesProvider;

  private Provider<KeyValueStore> provideProjectConfigurationRepository$app_releaseProvider;

  private Provider<Integer> provideProjectId$app_releaseProvider;

  private Provider<IssueNotifier> providePushNotificationManager$app_releaseProvider;

  private Provider<ReaderSettings> provideReaderConfigurationRepository$app_releaseProvider;

  private Provider<ResourceProvider> provideResourcesRepository$configuration_releaseProvider;

  private Provider<ServicesRetrofitAdapter> provideRetrofitAdapter$app_releaseProvider;

  private Provider<SettingItemsProvider> provideSettingsConfigurationInteractor$app_releaseProvider;

  private Provider<OriginRepository> provideSharingConfigurationRepository$app_releaseProvider;

  private Provider<LibrarySyncController> provideSyncLibraryServiceRepository$app_releaseProvider;

  private Provider<DefaultRemoteIdFormatter> provideUnknownRemoteIdFormatter$app_releaseProvider;

  /**
   * Read by the reader initialization, archive, analytics, tracking and recommendations bindings,
   * and by ConfigurationComponent.
   */
  private Provider<UserPreferences> provideUserManager$configuration_releaseProvider;

  private Provider<UserRepository> provideUserRepositoryProvider;

  /**
   * Read only by the version service binding.
   */
  private Provider<VersionApi> provideVersionAPIProvider;

  private Provider<VersionService> provideVersionService$api_releaseProvider;

  private Provider<AnalyticsTracker> provideYuspRepositoryImpl$recommendations_yusp_releaseProvider;

  private Provider<EventTracker> provideCalnovoAnalyticsRepository$app_releaseProvider;

  /**
   * The application context binding: app() returns it, and every binding that needs a context
   * reads this field.
   */
  private Provider<ComponentApplication> provideCalnovoApplicationContext$app_releaseProvider;

  private Provider<LogSink> provideCalnovoLogger$app_releaseProvider;

  /**
   * Read only by the application interactor binding; no getter returns it.
   */
  private Provider<ReaderContract> provideCalnovoReaderInitializationRepository$app_releaseProvider;

  private Provider<ReaderService> provideCalnovoSdkRepository$app_releaseProvider;

  private Provider<Tracker> providesAnalyticsTrackerManager$app_releaseProvider;

  /**
   * Read by the user manager and reader settings bindings, and by AndroidResourceComponent.
   */
  private Provider<ContentResolver> providesContentResolverProvider;

  private Provider<DeviceLocaleProvider> providesCountriesRepository$app_releaseProvider;

  private Provider<NewsstandsConverter> providesNewsstandConverter$app_releaseProvider;

  /**
   * Read only by the newsstand store binding.
   */
  private Provider<NewsstandDatabaseConverter> providesNewsstandDatabaseConverter$app_releaseProvider;

  private Provider<ReflectionManager> providesReflectionManager$app_releaseProvider;

  /**
   * Android Resources: read by the configuration, resource provider, locale, time, licence,
   * settings item and push notification bindings.
   */
  private Provider<Resources> providesResourcesProvider;

  private Provider<SharedPreferences> providesSessionPreferencesProvider;

  private Provider<SharingInteractor> providesSharingRepositoryInteractor$app_releaseProvider;

  private Provider<ThirdPartyLicensesProvider> providesThirdPartyLicenseRepository$app_releaseProvider;

  private Provider<TimeRepository> providesTimesRepository$app_releaseProvider;

  private Provider<AuthAnalyticsTracker> providesTrackingInteractor$app_releaseProvider;

  /**
   * User preferences: read by the user manager, reader settings, sharing origins, library sync and
   * library configuration bindings.
   */
  private Provider<SharedPreferences> providesUserPreferencesProvider;

  /**
   * The constructor is private; instances come only from Builder.build(), which has already filled
   * every module argument with a non-null value.
   */
  private DaggerApplicationComponent(final AppModule applicationModuleParam,
      final VersionApiModule versionAPIModuleParam,
      final InitializationModule initializationModuleParam,
      final DataModule webserviceModuleParam,
      final DatabaseRepositoryModule databaseModuleParam,
      final com.calnovo.baseapplication.injection.factory.RepositoryModule resourcesModuleParam,
      final ConfigurationModule settingsConfigurationModuleParam,
      final ConnectivityModule connectivityServiceModuleParam,
      final RepositoryModule configurationModuleParam,
      final SessionModule androidResourcesModuleParam,
      final UserManagerModule yuspModuleParam) {
    // Keeps none of the modules as fields; initialize() is the only place they are read.
    initialize(applicationModuleParam, versionAPIModuleParam, initializationModuleParam, webserviceModuleParam, databaseModuleParam, resourcesModuleParam, settingsConfigurationModuleParam, connectivityServiceModuleParam, configurationModuleParam, androidResourcesModuleParam, yuspModuleParam);
  }

  /**
   * Each call returns a new, empty Builder; builders share nothing.
   */
  public static DaggerApplicationComponent.Builder builder() {
    return new DaggerApplicationComponent.Builder();
  }

  /**
   * Each DoubleCheck.provider wrapper creates its object on the first get() and caches it. It
   * takes a lock, so two threads asking at once still get one object. A factory that throws leaves
   * nothing cached, so the next get() tries again and may throw again.
   */
  private void initialize(final AppModule applicationModuleParam,
      final VersionApiModule versionAPIModuleParam,
      final InitializationModule initializationModuleParam,
      final DataModule webserviceModuleParam,
      final DatabaseRepositoryModule databaseModuleParam,
      final com.calnovo.baseapplication.injection.factory.RepositoryModule resourcesModuleParam,
      final ConfigurationModule settingsConfigurationModuleParam,
      final ConnectivityModule connectivityServiceModuleParam,
      final RepositoryModule configurationModuleParam,
      final SessionModule androidResourcesModuleParam,
      final UserManagerModule yuspModuleParam) {
    // Providers must be assigned in dependency order. Each factory below captures the provider
    // fields it is given at this moment, so a field read before its own assignment would be passed
    // in as null and fail only when that graph is first requested. For example,
    // provideRetrofitAdapter needs provideCalnovoLogger, which in turn needs the application context
    // and project id, so all three lines must stay above it.
    this.provideCalnovoApplicationContext$app_releaseProvider = DoubleCheck.provider(ApplicationContextFactory.create(applicationModuleParam));
    // All three Integer ids read the application context. For example, the first getProjectId()
    // call builds the context binding, then the project id, and caches both.
    this.provideProjectId$app_releaseProvider = DoubleCheck.provider(ProjectIdFactory.create(applicationModuleParam, provideCalnovoApplicationContext$app_releaseProvider));
    this.provideApplicationId$app_releaseProvider = DoubleCheck.provider(ApplicationIdFactory.create(applicationModuleParam, provideCalnovoApplicationContext$app_releaseProvider));
    this.provideDirectoryId$app_releaseProvider = DoubleCheck.provider(DirectoryIdFactory.create(applicationModuleParam, provideCalnovoApplicationContext$app_releaseProvider));
    // These two come from androidResourcesModuleParam, which build() requires, so they never rest
    // on a default module.
    this.providesUserPreferencesProvider = DoubleCheck.provider(UserPreferencesFactory.create(androidResourcesModuleParam));
    this.providesResourcesProvider = DoubleCheck.provider(ResourcesFactory.create(androidResourcesModuleParam));
    // Remote config needs only the application module; the configuration repository is its only
    // reader, so it must stay above that line.
    this.provideFirebaseRemoteConfig$app_releaseProvider = DoubleCheck.provider(FirebaseRemoteConfigFactory.create(applicationModuleParam));
    // Configuration depends on Android Resources and remote config. Those two are therefore
    // assigned before it, and many later bindings read this provider.
    this.provideConfigurationRepository$configuration_releaseProvider = DoubleCheck.provider(ModuleConfigFactory.create(configurationModuleParam, providesResourcesProvider, provideFirebaseRemoteConfig$app_releaseProvider));
    // Placed here because the user manager on the following line needs it; reader settings reads
    // it as well.
    this.providesContentResolverProvider = DoubleCheck.provider(ContentResolverFactory.create(androidResourcesModuleParam));
    // The user manager is built from user preferences, configuration and the content resolver, so
    // all three must be assigned first.
    this.provideUserManager$configuration_releaseProvider = DoubleCheck.provider(StorageFactory.create(configurationModuleParam, providesUserPreferencesProvider, provideConfigurationRepository$configuration_releaseProvider, providesContentResolverProvider));
    // Takes only the application module, yet must stay above reader settings, which receives it.
    this.provideCalnovoSdkRepository$app_releaseProvider = DoubleCheck.provider(SdkRepositoryFactory.create(applicationModuleParam));
    // Reader settings receives configuration, the content resolver, user preferences and the SDK
    // repository, all assigned above.
    this.provideReaderConfigurationRepository$app_releaseProvider = DoubleCheck.provider(ReaderConfigurationRepositoryFactory.create(applicationModuleParam, provideConfigurationRepository$configuration_releaseProvider, providesContentResolverProvider, providesUserPreferencesProvider, provideCalnovoSdkRepository$app_releaseProvider));
    // Wraps the same Resources provider; auth configuration and reader initialization read this
    // wrapper rather than raw Resources.
    this.provideResourcesRepository$configuration_releaseProvider = DoubleCheck.provider(ResourceConfigFactory.create(configurationModuleParam, providesResourcesProvider));
    // Must precede both the sharing interactor and the analytics tracker manager, which take it.
    this.providesReflectionManager$app_releaseProvider = DoubleCheck.provider(ReflectionManagerFactory.create(applicationModuleParam));
    this.provideSharingConfigurationRepository$app_releaseProvider = DoubleCheck.provider(SharingConfigurationRepositoryFactory.create(applicationModuleParam, providesUserPreferencesProvider));
    // The event tracker comes before the sharing, archive and auth tracking bindings, which all
    // receive it.
    this.provideCalnovoAnalyticsRepository$app_releaseProvider = DoubleCheck.provider(CalnovoAnalyticsRepositoryFactory.create(applicationModuleParam, provideCalnovoApplicationContext$app_releaseProvider));
    // The sharing interactor combines reflection, configuration, sharing origins and the event
    // tracker, all assigned just above.
    this.providesSharingRepositoryInteractor$app_releaseProvider = DoubleCheck.provider(SharingRepositoryInteractorFactory.create(applicationModuleParam, providesReflectionManager$app_releaseProvider, provideConfigurationRepository$configuration_releaseProvider, provideSharingConfigurationRepository$app_releaseProvider, provideCalnovoAnalyticsRepository$app_releaseProvider));
    // Only the reader initialization repository reads natural language, which is why it sits just
    // above that line.
    this.provideFirebaseNaturalLanguage$app_releaseProvider = DoubleCheck.provider(FirebaseNaturalLanguageFactory.create(applicationModuleParam));
    // The initialization repository depends on user manager, reader configuration, configuration,
    // resources, sharing and natural-language providers. All of them must already be assigned
    // above this line.
    this.provideCalnovoReaderInitializationRepository$app_releaseProvider = DoubleCheck.provider(CalnovoReaderInitializationRepositoryFactory.create(initializationModuleParam, provideUserManager$configuration_releaseProvider, provideReaderConfigurationRepository$app_releaseProvider, provideConfigurationRepository$configuration_releaseProvider, provideResourcesRepository$configuration_releaseProvider, providesSharingRepositoryInteractor$app_releaseProvider, provideFirebaseNaturalLanguage$app_releaseProvider));
    // Because the logger reads the project id, the first logger request also computes that id.
    this.provideCalnovoLogger$app_releaseProvider = DoubleCheck.provider(CalnovoLoggerFactory.create(applicationModuleParam, provideCalnovoApplicationContext$app_releaseProvider, provideProjectId$app_releaseProvider));
    // Eight network API bindings below read this one adapter, so they share its logger and
    // context. The first of them to be requested builds the context, the project id, the logger
    // and the adapter, and later ones reuse all four.
    this.provideRetrofitAdapter$app_releaseProvider = DoubleCheck.provider(RetrofitAdapterFactory.create(applicationModuleParam, provideCalnovoApplicationContext$app_releaseProvider, provideCalnovoLogger$app_releaseProvider));
    // The three Integer ids are passed in a fixed positional order that differs between factories.
    // Here it is project, application, directory; AccountApiFactory takes project, directory,
    // application; PaymentApiFactory takes only project and application. All three are Integer
    // providers, so swapping two of them still compiles and silently sends the wrong id.
    this.provideNewsstandsRepository$api_releaseProvider = DoubleCheck.provider(NewsstandApiFactory.create(webserviceModuleParam, provideRetrofitAdapter$app_releaseProvider, provideProjectId$app_releaseProvider, provideApplicationId$app_releaseProvider, provideDirectoryId$app_releaseProvider));
    // Wraps the NewsstandApi singleton, so building it also builds the newsstand API and its whole
    // Retrofit chain.
    this.provideArchiveNetworkRepository$app_releaseProvider = DoubleCheck.provider(ArchiveNetworkRepositoryFactory.create(applicationModuleParam, provideNewsstandsRepository$api_releaseProvider));
    // One database helper instance is shared by the newsstands, authentication and project
    // configuration stores below.
    this.getDatabaseHelper$app_releaseProvider = DoubleCheck.provider(DatabaseHelperFactory.create(applicationModuleParam, provideCalnovoApplicationContext$app_releaseProvider));
    // Needs only the database module, but must come before the newsstand store that takes it.
    this.providesNewsstandDatabaseConverter$app_releaseProvider = DoubleCheck.provider(NewsstandDatabaseConverterFactory.create(databaseModuleParam));
    // Combines the shared database helper with the converter from the previous line.
    this.provideNewsstandsDatabaseRepository$app_releaseProvider = DoubleCheck.provider(NewsstandsDatabaseRepositoryFactory.create(databaseModuleParam, getDatabaseHelper$app_releaseProvider, providesNewsstandDatabaseConverter$app_releaseProvider));
    // Takes providers from four separate bindings: the archive network API, the newsstand store,
    // the event tracker and the user manager. Moving it above any of them would pass that field's
    // null value to the factory.
    this.provideArchiveInteractor$app_releaseProvider = DoubleCheck.provider(ArchiveInteractorFactory.create(applicationModuleParam, provideArchiveNetworkRepository$app_releaseProvider, provideNewsstandsDatabaseRepository$app_releaseProvider, provideCalnovoAnalyticsRepository$app_releaseProvider, provideUserManager$configuration_releaseProvider));
    // Reads the application context and user preferences only.
    this.provideSyncLibraryServiceRepository$app_releaseProvider = DoubleCheck.provider(SyncLibraryServiceRepositoryFactory.create(applicationModuleParam, provideCalnovoApplicationContext$app_releaseProvider, providesUserPreferencesProvider));
    // Built from the user manager, configuration and the reflection manager.
    this.providesAnalyticsTrackerManager$app_releaseProvider = DoubleCheck.provider(AnalyticsTrackerManagerFactory.create(applicationModuleParam, provideUserManager$configuration_releaseProvider, provideConfigurationRepository$configuration_releaseProvider, providesReflectionManager$app_releaseProvider));
    // Takes only the application module; the application interactor on the next line receives it.
    this.provideCoroutineDispatchers$app_releaseProvider = DoubleCheck.provider(CoroutineDispatchersFactory.create(applicationModuleParam));
    // The application interactor pulls in the initialization repository, archive, sync, analytics,
    // sharing and dispatcher providers. Because of this, the first request for the presenter
    // builds most of the graph in one go.
    this.provideApplicationInteractor$app_releaseProvider = DoubleCheck.provider(ApplicationInteractorFactory.create(initializationModuleParam, provideCalnovoReaderInitializationRepository$app_releaseProvider, provideUserManager$configuration_releaseProvider, provideArchiveInteractor$app_releaseProvider, provideSyncLibraryServiceRepository$app_releaseProvider, providesAnalyticsTrackerManager$app_releaseProvider, providesSharingRepositoryInteractor$app_releaseProvider, provideCoroutineDispatchers$app_releaseProvider));
    // Wraps the application interactor; injectCalnovoApplication is its only reader, so its first
    // get() happens there.
    this.provideApplicationPresenter$app_releaseProvider = DoubleCheck.provider(ApplicationPresenterFactory.create(initializationModuleParam, provideApplicationInteractor$app_releaseProvider));
    // Needs only the connectivity module and does not depend on its place in this order; no other
    // binding reads it.
    this.provideConnectivityServiceConnectionProvider = DoubleCheck.provider(ConnectivityServiceConnectionFactory.create(connectivityServiceModuleParam));
    // The id order here is project, directory, application, which is not the order used for the
    // newsstands provider above.
    this.provideAuthenticationRepository$api_releaseProvider = DoubleCheck.provider(AccountApiFactory.create(webserviceModuleParam, provideRetrofitAdapter$app_releaseProvider, provideProjectId$app_releaseProvider, provideDirectoryId$app_releaseProvider, provideApplicationId$app_releaseProvider));
    this.provideCommerceRepository$api_releaseProvider = DoubleCheck.provider(PaymentApiFactory.create(webserviceModuleParam, provideRetrofitAdapter$app_releaseProvider, provideProjectId$app_releaseProvider, provideApplicationId$app_releaseProvider));
    // AccessApi receives the project id only.
    this.provideEntitlementRepository$api_releaseProvider = DoubleCheck.provider(AccessApiFactory.create(webserviceModuleParam, provideRetrofitAdapter$app_releaseProvider, provideProjectId$app_releaseProvider));
    // SubscriptionApi receives the adapter and no id at all.
    this.provideFulfillmentRepository$api_releaseProvider = DoubleCheck.provider(SubscriptionApiFactory.create(webserviceModuleParam, provideRetrofitAdapter$app_releaseProvider));
    // VersionApi comes from versionAPIModuleParam, which build() replaces with a new
    // VersionApiModule if unset.
    this.provideVersionAPIProvider = DoubleCheck.provider(VersionApiFactory.create(versionAPIModuleParam));
    // The version service is built from VersionApi rather than from the Retrofit adapter, so it
    // uses none of the ids or the logger.
    this.provideVersionService$api_releaseProvider = DoubleCheck.provider(VersionFactory.create(webserviceModuleParam, provideVersionAPIProvider));
    // The locale, time and licence bindings read Resources through resourcesModuleParam, the
    // injection.factory RepositoryModule, not the app.di one used for configuration.
    this.providesCountriesRepository$app_releaseProvider = DoubleCheck.provider(CountriesRepositoryFactory.create(resourcesModuleParam, providesResourcesProvider));
    this.providesTimesRepository$app_releaseProvider = DoubleCheck.provider(TimesRepositoryFactory.create(resourcesModuleParam, providesResourcesProvider));
    this.providesThirdPartyLicenseRepository$app_releaseProvider = DoubleCheck.provider(ThirdPartyLicenseRepositoryFactory.create(resourcesModuleParam, providesResourcesProvider));
    // This ArticlesApi is built on top of the newsstands API provider. It is a separate singleton
    // from the ArticlesApi that newsRepository() returns, which is built from the Retrofit
    // adapter.
    this.provideArticlesRepository$api_releaseProvider = DoubleCheck.provider(NewsstandArticlesFactory.create(webserviceModuleParam, provideNewsstandsRepository$api_releaseProvider));
    // This is a second ArticlesApi binding, independent of provideArticlesRepository. The two
    // getters of the same type do not return the same object.
    this.provideNewsRepository$api_releaseProvider = DoubleCheck.provider(ArticlesApiFactory.create(webserviceModuleParam, provideRetrofitAdapter$app_releaseProvider));
    // Settings items read raw Resources plus configuration.
    this.provideSettingsConfigurationInteractor$app_releaseProvider = DoubleCheck.provider(SettingsConfigurationInteractorFactory.create(settingsConfigurationModuleParam, providesResourcesProvider, provideConfigurationRepository$configuration_releaseProvider));
    // Auth configuration reads configuration and the resource provider wrapper, not raw Resources.
    this.provideAuthenticationConfigurationInteractor$app_releaseProvider = DoubleCheck.provider(AuthenticationConfigurationInteractorFactory.create(settingsConfigurationModuleParam, provideConfigurationRepository$configuration_releaseProvider, provideResourcesRepository$configuration_releaseProvider));
    // Library configuration reads user preferences and configuration.
    this.provideLibraryConfigurationRepository$app_releaseProvider = DoubleCheck.provider(LibraryConfigurationRepositoryFactory.create(applicationModuleParam, providesUserPreferencesProvider, provideConfigurationRepository$configuration_releaseProvider));
    // The user store and the key-value store on the next line reuse the helper provider that the
    // newsstand store uses.
    this.provideAuthenticationDatabaseRepository$app_releaseProvider = DoubleCheck.provider(AuthenticationDatabaseRepositoryFactory.create(databaseModuleParam, getDatabaseHelper$app_releaseProvider));
    this.provideProjectConfigurationRepository$app_releaseProvider = DoubleCheck.provider(ProjectConfigurationRepositoryFactory.create(databaseModuleParam, getDatabaseHelper$app_releaseProvider));
    // Error reporting takes nothing but the application module.
    this.provideErrorLogRepository$app_releaseProvider = DoubleCheck.provider(ErrorLogRepositoryFactory.create(applicationModuleParam));
    // App information reads only the application context.
    this.provideAppInformationRepositoryProvider = DoubleCheck.provider(AppInformationRepositoryFactory.create(applicationModuleParam, provideCalnovoApplicationContext$app_releaseProvider));
    // SignUpApi gets the adapter and the directory id only.
    this.provideGigyaZenithAuthenticationApiRepository$api_releaseProvider = DoubleCheck.provider(SignUpApiFactory.create(webserviceModuleParam, provideRetrofitAdapter$app_releaseProvider, provideDirectoryId$app_releaseProvider));
    // UserApi gets the adapter alone.
    this.providePlingAuthenticationApiRepository$api_releaseProvider = DoubleCheck.provider(UserApiFactory.create(webserviceModuleParam, provideRetrofitAdapter$app_releaseProvider));
    // Assigned just before push notifications, its only reader.
    this.provideNotificationManagerCompat$app_releaseProvider = DoubleCheck.provider(NotificationManagerCompatFactory.create(applicationModuleParam, provideCalnovoApplicationContext$app_releaseProvider));
    // Push notifications need the application context, Resources and the compat manager above.
    this.providePushNotificationManager$app_releaseProvider = DoubleCheck.provider(PushNotificationManagerFactory.create(applicationModuleParam, provideCalnovoApplicationContext$app_releaseProvider, providesResourcesProvider, provideNotificationManagerCompat$app_releaseProvider));
    // Auth tracking combines the user manager and the event tracker.
    this.providesTrackingInteractor$app_releaseProvider = DoubleCheck.provider(TrackingInteractorFactory.create(applicationModuleParam, provideUserManager$configuration_releaseProvider, provideCalnovoAnalyticsRepository$app_releaseProvider));
    // Connectivity state reads only the application context.
    this.provideConnectivityRepository$app_releaseProvider = DoubleCheck.provider(ConnectivityRepositoryFactory.create(applicationModuleParam, provideCalnovoApplicationContext$app_releaseProvider));
    // This SharedPreferences comes from the application module via the app context. It is distinct
    // from providesUserPreferencesProvider and providesSessionPreferencesProvider, which come from
    // androidResourcesModule.
    this.providePreferencesProvider = DoubleCheck.provider(PreferencesFactory.create(applicationModuleParam, provideCalnovoApplicationContext$app_releaseProvider));
    this.provideUserRepositoryProvider = DoubleCheck.provider(UserRepositoryFactory.create(applicationModuleParam, providePreferencesProvider));
    // The recommendations tracker is built from the user manager. It is a single instance, so
    // recommendationsRepository() and RecommendationsComponent return the same object.
    this.provideYuspRepositoryImpl$recommendations_yusp_releaseProvider = DoubleCheck.provider(SettingsFactory.create(yuspModuleParam, provideUserManager$configuration_releaseProvider));
    // The four remote id formatters take only the application module and none reads another, so
    // their order among themselves does not matter.
    this.provideAuth0RemoteIdFormatter$app_releaseProvider = DoubleCheck.provider(Auth0RemoteIdFormatterFactory.create(applicationModuleParam));
    this.provideFhRemoteIdFormatter$app_releaseProvider = DoubleCheck.provider(FhRemoteIdFormatterFactory.create(applicationModuleParam));
    this.provideGigyaRemoteIdFormatter$app_releaseProvider = DoubleCheck.provider(GigyaRemoteIdFormatterFactory.create(applicationModuleParam));
    this.provideUnknownRemoteIdFormatter$app_releaseProvider = DoubleCheck.provider(UnknownRemoteIdFormatterFactory.create(applicationModuleParam));
    // The newsstand converter also depends only on the application module.
    this.providesNewsstandConverter$app_releaseProvider = DoubleCheck.provider(NewsstandsConverterFactory.create(applicationModuleParam));
    // Payment method flags read only configuration.
    this.providePaymentMethodsInteractor$app_releaseProvider = DoubleCheck.provider(PaymentMethodsInteractorFactory.create(applicationModuleParam, provideConfigurationRepository$configuration_releaseProvider));
    // The environment provider reads only the application context.
    this.provideEnvironmentRepository$app_releaseProvider = DoubleCheck.provider(EnvironmentRepositoryFactory.create(applicationModuleParam, provideCalnovoApplicationContext$app_releaseProvider));
    // The session preferences provider has no dependencies and no other binding reads it. It is
    // only reachable through AndroidResourceComponent.
    this.providesSessionPreferencesProvider = DoubleCheck.provider(SessionPreferencesFactory.create(androidResourcesModuleParam));
  }

  /**
   * Requesting the presenter here builds the application interactor and everything it depends on.
   * A failure in any of those factories surfaces from inject().
   */
  private CalnovoApplication injectCalnovoApplication(CalnovoApplication instance) {
    // Each inject call asks the provider again, but DoubleCheck returns the cached presenter, so
    // injecting twice stores the same object.
    CalnovoApplicationMembersInjector.injectApplicationPresenter(instance, provideApplicationPresenter$app_releaseProvider.get());
    return instance;
  }

  @Override
  public ComponentApplication app() {
    // Returns the same context object that every context-reading binding was given.
    return provideCalnovoApplicationContext$app_releaseProvider.get();
  }

  /**
   * The first call also builds the archive network API, the newsstand store, the event tracker and
   * the user manager if they are not built yet.
   */
  @Override
  public ArchiveSyncService archiveInteractor() {
    return provideArchiveInteractor$app_releaseProvider.get();
  }

  /**
   * Public but not on ApplicationComponent, so only holders of this concrete type can call it.
   */
  public ArchivedIssuesApi archiveNetworkRepository() {
    return provideArchiveNetworkRepository$app_releaseProvider.get();
  }

  @Override
  public ArticlesApi articlesRepository() {
    return provideArticlesRepository$api_releaseProvider.get();
  }

  /**
   * This returns the instance built by PlingAuthenticationApiRepositoryFactory, despite the
   * getter's name.
   */
  @Override
  public UserApi auth0AuthenticationApiRepository() {
    return providePlingAuthenticationApiRepository$api_releaseProvider.get();
  }

  @Override
  public AccountApi authenticationBackendRepository() {
    return provideAuthenticationRepository$api_releaseProvider.get();
  }

  /**
   * The first call also builds configuration and the resource provider wrapper.
   */
  @Override
  public AuthConfiguration authenticationConfigurationInteractor() {
    return provideAuthenticationConfigurationInteractor$app_releaseProvider.get();
  }

  /**
   * Shares the database helper with the newsstand and key-value stores.
   */
  @Override
  public UserStore authenticationDatabaseRepository() {
    return provideAuthenticationDatabaseRepository$app_releaseProvider.get();
  }

  @Override
  public PaymentApi commerceApiRepository() {
    return provideCommerceRepository$api_releaseProvider.get();
  }

  /**
   * The same instance that ConfigurationComponent.provideConfigurationRepository() returns.
   */
  @Override
  public ConfigurationRepository configurationRepository() {
    return provideConfigurationRepository$configuration_releaseProvider.get();
  }

  @Override
  public ConnectivityRepository connectivityRepository() {
    return provideConnectivityRepository$app_releaseProvider.get();
  }

  @Override
  public RefreshServiceConnection connectivityServiceConnection() {
    return provideConnectivityServiceConnectionProvider.get();
  }

  /**
   * Built from Resources only.
   */
  @Override
  public DeviceLocaleProvider countriesRepository() {
    return providesCountriesRepository$app_releaseProvider.get();
  }

  @Override
  public AccessApi entitlementApiRepository() {
    return provideEntitlementRepository$api_releaseProvider.get();
  }

  @Override
  public SubscriptionApi fulfillmentApiRepository() {
    return provideFulfillmentRepository$api_releaseProvider.get();
  }

  /**
   * A new wrapper is created on each call, but it reads the same singleton providers. The
   * Resources, ContentResolver and preferences it returns are therefore identical across wrappers.
   */
  @Override
  public AndroidResourceBaseComponent getAndroidResourceBaseComponent() {
    return new AndroidResourceComponent();
  }

  /**
   * The Integer from the provider is unboxed here, so a null id from the module would throw
   * NullPointerException at this call.
   */
  @Override
  public int getApplicationId() {
    return provideApplicationId$app_releaseProvider.get();
  }

  /**
   * As with the resource wrapper, each call creates a new object, but it returns the same
   * configuration, resources and user manager singletons.
   */
  @Override
  public ServiceMarker getConfigurationBaseComponent() {
    return new ConfigurationComponent();
  }

  /**
   * This unboxes the provided Integer; a null would throw NullPointerException.
   */
  @Override
  public int getDirectoryId() {
    return provideDirectoryId$app_releaseProvider.get();
  }

  /**
   * This unboxes the provided Integer; a null would throw NullPointerException.
   */
  @Override
  public int getProjectId() {
    return provideProjectId$app_releaseProvider.get();
  }

  /**
   * This getter returns a fresh wrapper around the shared recommendations provider.
   */
  public RecommendationSource getRecommendationsBaseComponent() {
    // Not declared on ApplicationComponent, so callers need the concrete type.
    return new RecommendationsComponent();
  }

  @Override
  public SignUpApi gigyaZenithAuthenticationApiRepository() {
    return provideGigyaZenithAuthenticationApiRepository$api_releaseProvider.get();
  }

  @Override
  public void inject(CalnovoApplication application) {
    // The instance returned by the helper is dropped; the caller already holds it.
    injectCalnovoApplication(application);
  }

  @Override
  public LibraryConfigurationRepository libraryConfigurationRepository() {
    return provideLibraryConfigurationRepository$app_releaseProvider.get();
  }

  @Override
  public ArticlesApi newsRepository() {
    return provideNewsRepository$api_releaseProvider.get();
  }

  /**
   * The same NewsstandApi that the archive network API and articlesRepository() are built on.
   */
  @Override
  public NewsstandApi newsstandsBackendRepository() {
    return provideNewsstandsRepository$api_releaseProvider.get();
  }

  @Override
  public LibraryIssueStore newsstandsDatabaseRepository() {
    return provideNewsstandsDatabaseRepository$app_releaseProvider.get();
  }

  @Override
  public KeyValueStore projectConfigurationRepository() {
    return provideProjectConfigurationRepository$app_releaseProvider.get();
  }

  /**
   * The first call also builds the user manager, configuration and the reflection manager if they
   * are not built yet.
   */
  @Override
  public Tracker provideAnalyticsTrackerManager() {
    return providesAnalyticsTrackerManager$app_releaseProvider.get();
  }

  @Override
  public SystemInfo provideAppInformationRepository() {
    return provideAppInformationRepositoryProvider.get();
  }

  @Override
  public Auth0RemoteIdFormatter provideAuth0RemoteIdFormatter() {
    return provideAuth0RemoteIdFormatter$app_releaseProvider.get();
  }

  @Override
  public CoroutineDispatchers provideCoroutineDispatchers() {
    return provideCoroutineDispatchers$app_releaseProvider.get();
  }

  /**
   * Public but off the interface; hands out the helper behind the newsstand, user and key-value
   * stores.
   */
  public AppDatabaseHelper provideDatabaseHelper() {
    return getDatabaseHelper$app_releaseProvider.get();
  }

  @Override
  public EnvironmentProvider provideEnvironmentRepository() {
    return provideEnvironmentRepository$app_releaseProvider.get();
  }

  @Override
  public ErrorReporter provideErrorLogRepository() {
    return provideErrorLogRepository$app_releaseProvider.get();
  }

  @Override
  public IdentityRemoteIdFormatter provideFhRemoteIdFormatter() {
    return provideFhRemoteIdFormatter$app_releaseProvider.get();
  }

  @Override
  public PassthroughRemoteIdFormatter provideGigyaRemoteIdFormatter() {
    return provideGigyaRemoteIdFormatter$app_releaseProvider.get();
  }

  @Override
  public NewsstandsConverter provideNewsstandConverter() {
    return providesNewsstandConverter$app_releaseProvider.get();
  }

  @Override
  public SharingInteractor provideSharingRepositoryInteractor() {
    return providesSharingRepositoryInteractor$app_releaseProvider.get();
  }

  @Override
  public DefaultRemoteIdFormatter provideUnknownRemoteIdFormatter() {
    return provideUnknownRemoteIdFormatter$app_releaseProvider.get();
  }

  /**
   * Off the interface; the same SharedPreferences that
   * AndroidResourceComponent.providesUserPreferences() returns.
   */
  public SharedPreferences provideUserPreferences() {
    return providesUserPreferencesProvider.get();
  }

  @Override
  public VersionService provideVersionService() {
    return provideVersionService$api_releaseProvider.get();
  }

  @Override
  public LogSink provideCalnovoLoggerRepository() {
    return provideCalnovoLogger$app_releaseProvider.get();
  }

  @Override
  public ConfigurationFlags providesPaymentMethodsInteractor() {
    return providePaymentMethodsInteractor$app_releaseProvider.get();
  }

  /**
   * Off the interface; the same reflection manager that the sharing interactor and the analytics
   * tracker manager hold.
   */
  public ReflectionManager providesReflectionManager() {
    return providesReflectionManager$app_releaseProvider.get();
  }

  /**
   * The first call also builds the compat notification manager.
   */
  @Override
  public IssueNotifier pushNotificationManager() {
    return providePushNotificationManager$app_releaseProvider.get();
  }

  /**
   * The first call also builds configuration, the content resolver, user preferences and the SDK
   * repository.
   */
  @Override
  public ReaderSettings readerConfigurationRepository() {
    return provideReaderConfigurationRepository$app_releaseProvider.get();
  }

  @Override
  public AnalyticsTracker recommendationsRepository() {
    return provideYuspRepositoryImpl$recommendations_yusp_releaseProvider.get();
  }

  /**
   * Off the interface; the same Resources that AndroidResourceComponent.providesResources()
   * returns.
   */
  public Resources resources() {
    return providesResourcesProvider.get();
  }

  @Override
  public ResourceProvider resourcesRepository() {
    return provideResourcesRepository$configuration_releaseProvider.get();
  }

  /**
   * Off the interface; the adapter that the Retrofit-based APIs share.
   */
  public ServicesRetrofitAdapter retrofitAdapter() {
    return provideRetrofitAdapter$app_releaseProvider.get();
  }

  @Override
  public SettingItemsProvider settingsConfigurationInteractor() {
    return provideSettingsConfigurationInteractor$app_releaseProvider.get();
  }

  /**
   * Built from user preferences only.
   */
  @Override
  public OriginRepository sharingConfigurationRepository() {
    return provideSharingConfigurationRepository$app_releaseProvider.get();
  }

  @Override
  public LibrarySyncController syncLibraryServiceRepository() {
    return provideSyncLibraryServiceRepository$app_releaseProvider.get();
  }

  @Override
  public ThirdPartyLicensesProvider thirdPartyLicenseRepository() {
    return providesThirdPartyLicenseRepository$app_releaseProvider.get();
  }

  @Override
  public TimeRepository timeRepository() {
    return providesTimesRepository$app_releaseProvider.get();
  }

  @Override
  public AuthAnalyticsTracker trackingInteractor() {
    return providesTrackingInteractor$app_releaseProvider.get();
  }

  /**
   * The same instance as ConfigurationComponent.provideUserManagerRepository().
   */
  @Override
  public UserPreferences userManagerRepository() {
    return provideUserManager$configuration_releaseProvider.get();
  }

  /**
   * Built from the application-module SharedPreferences, not the one provideUserPreferences()
   * returns.
   */
  @Override
  public UserRepository userRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public EventTracker calnovoAnalyticsRepository() {
    return provideCalnovoAnalyticsRepository$app_releaseProvider.get();
  }

  /**
   * The same SDK repository that reader settings was built with.
   */
  @Override
  public ReaderService calnovoSdkRepository() {
    return provideCalnovoSdkRepository$app_releaseProvider.get();
  }

  /**
   * No members are injected into BaseActivity, so calling this has no effect.
   */
  @Override
  public void inject(BaseActivity activity) {
  }

  /**
   * This inner class exposes a subset of the parent's providers. It holds no state of its own, so
   * every instance sees the same singletons.
   */
  private final class RecommendationsComponent implements RecommendationSource {
    @Override
    public AnalyticsTracker provideRecommendationsRepository() {
      // Reads the outer provider on every call; the first call anywhere also builds the user
      // manager.
      return provideYuspRepositoryImpl$recommendations_yusp_releaseProvider.get();
    }
  }

  /**
   * This view exposes only the configuration-related bindings. It delegates to the outer
   * component's scoped providers.
   */
  private final class ConfigurationComponent implements ServiceMarker {
    @Override
    public ConfigurationRepository provideConfigurationRepository() {
      // The same instance that configurationRepository() returns on the outer component.
      return provideConfigurationRepository$configuration_releaseProvider.get();
    }

    @Override
    public ResourceProvider provideResourcesRepository() {
      // The same instance as resourcesRepository().
      return provideResourcesRepository$configuration_releaseProvider.get();
    }

    @Override
    public UserPreferences provideUserManagerRepository() {
      return provideUserManager$configuration_releaseProvider.get();
    }
  }

  /**
   * This view exposes only the Android resource bindings, which all come from
   * androidResourcesModule. It delegates to the outer component's scoped providers.
   */
  private final class AndroidResourceComponent implements AndroidResourceBaseComponent {
    @Override
    public ContentResolver providesContentResolver() {
      // The same resolver that the user manager and reader settings received.
      return providesContentResolverProvider.get();
    }

    @Override
    public Resources providesResources() {
      return providesResourcesProvider.get();
    }

    @Override
    public SharedPreferences providesSessionPreferences() {
      // A separate binding from providesUserPreferences() below, even though both return
      // SharedPreferences.
      return providesSessionPreferencesProvider.get();
    }

    @Override
    public SharedPreferences providesUserPreferences() {
      return providesUserPreferencesProvider.get();
    }
  }

  /**
   * Modules may be set in any order, and setting one twice keeps the last value. Setters reject
   * null with NullPointerException, so the only way to get a default is to leave a module unset.
   */
  public static final class Builder {
    /**
     * Required: build() throws if this is still null.
     */
    private SessionModule androidResourcesModule;

    /**
     * Required, like androidResourcesModule and initializationModule.
     */
    private AppModule applicationModule;

    /**
     * The app.di RepositoryModule; resourcesModule below is a different class with the same simple
     * name.
     */
    private RepositoryModule configurationModule;

    private ConnectivityModule connectivityServiceModule;

    private DatabaseRepositoryModule databaseModule;

    /**
     * Required; it feeds the reader initialization, interactor and presenter bindings.
     */
    private InitializationModule initializationModule;

    /**
     * Written with its full name because the simple name RepositoryModule refers to the app.di
     * class in this file.
     */
    private com.calnovo.baseapplication.injection.factory.RepositoryModule resourcesModule;

    private ConfigurationModule settingsConfigurationModule;

    private VersionApiModule versionAPIModule;

    /**
     * Defaults to a new DataModule if unset; every network API factory receives this module.
     */
    private DataModule webserviceModule;

    /**
     * Feeds only the recommendations binding.
     */
    private UserManagerModule yuspModule;

    /**
     * Private, so builder() is the only way to obtain one.
     */
    private Builder() {
    }

    public DaggerApplicationComponent.Builder androidResourcesModule(SessionModule androidResourcesModule) {
      // checkNotNull throws before assigning, so a rejected null leaves any earlier module in
      // place.
      this.androidResourcesModule = Preconditions.checkNotNull(androidResourcesModule);
      return this;
    }

    public DaggerApplicationComponent.Builder applicationModule(AppModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * applicationModule, initializationModule and androidResourcesModule have no default. If one
     * is missing, build() throws IllegalStateException. Every other unset module is replaced with
     * a new instance made by its no-argument constructor.
     */
    public ApplicationComponent build() {
      // The required checks run before the defaults are filled in. A missing required module
      // therefore fails without any object being created.
      Preconditions.checkBuilderRequirement(applicationModule, AppModule.class);
      // Each default is made only when the field is still null, so a module set earlier is never
      // replaced.
      if (versionAPIModule == null) {
        this.versionAPIModule = new VersionApiModule();
      }
      Preconditions.checkBuilderRequirement(initializationModule, InitializationModule.class);
      if (webserviceModule == null) {
        this.webserviceModule = new DataModule();
      }
      if (databaseModule == null) {
        this.databaseModule = new DatabaseRepositoryModule();
      }
      if (resourcesModule == null) {
        this.resourcesModule = new com.calnovo.baseapplication.injection.factory.RepositoryModule();
      }
      if (settingsConfigurationModule == null) {
        this.settingsConfigurationModule = new ConfigurationModule();
      }
      if (connectivityServiceModule == null) {
        this.connectivityServiceModule = new ConnectivityModule();
      }
      if (configurationModule == null) {
        this.configurationModule = new RepositoryModule();
      }
      // If this check throws, the defaults above stay assigned on this builder, so setting the
      // module and calling build() again reuses them.
      Preconditions.checkBuilderRequirement(androidResourcesModule, SessionModule.class);
      if (yuspModule == null) {
        // Defaulted last, after the final required check.
        this.yuspModule = new UserManagerModule();
      }
      // The argument order must match the constructor parameters exactly. Several module types are
      // distinct, but renaming a parameter does not guard against passing a module into the wrong
      // slot.
      return new DaggerApplicationComponent(applicationModule, versionAPIModule, initializationModule, webserviceModule, databaseModule, resourcesModule, settingsConfigurationModule, connectivityServiceModule, configurationModule, androidResourcesModule, yuspModule);
    }

    /**
     * Optional; without it build() makes a new app.di RepositoryModule.
     */
    public DaggerApplicationComponent.Builder configurationModule(RepositoryModule configurationModule) {
      this.configurationModule = Preconditions.checkNotNull(configurationModule);
      return this;
    }

    /**
     * Optional; the connectivity module feeds only the service connection binding.
     */
    public DaggerApplicationComponent.Builder connectivityServiceModule(ConnectivityModule connectivityServiceModule) {
      this.connectivityServiceModule = Preconditions.checkNotNull(connectivityServiceModule);
      return this;
    }

    /**
     * Optional; the database module feeds the converter and the three stores and nothing else.
     */
    public DaggerApplicationComponent.Builder databaseModule(DatabaseRepositoryModule databaseModule) {
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Must be set before build(), which has no default for it.
     */
    public DaggerApplicationComponent.Builder initializationModule(InitializationModule initializationModule) {
      this.initializationModule = Preconditions.checkNotNull(initializationModule);
      return this;
    }

    /**
     * Optional; feeds the locale, time and licence bindings.
     */
    public DaggerApplicationComponent.Builder resourcesModule(com.calnovo.baseapplication.injection.factory.RepositoryModule resourcesModule) {
      this.resourcesModule = Preconditions.checkNotNull(resourcesModule);
      return this;
    }

    /**
     * Optional; feeds the settings item and auth configuration bindings.
     */
    public DaggerApplicationComponent.Builder settingsConfigurationModule(ConfigurationModule settingsConfigurationModule) {
      this.settingsConfigurationModule = Preconditions.checkNotNull(settingsConfigurationModule);
      return this;
    }

    /**
     * Optional; feeds only the VersionApi binding.
     */
    public DaggerApplicationComponent.Builder versionAPIModule(VersionApiModule versionAPIModule) {
      this.versionAPIModule = Preconditions.checkNotNull(versionAPIModule);
      return this;
    }

    public DaggerApplicationComponent.Builder webserviceModule(DataModule webserviceModule) {
      this.webserviceModule = Preconditions.checkNotNull(webserviceModule);
      return this;
    }

    /**
     * Optional; without it build() makes a new UserManagerModule.
     */
    public DaggerApplicationComponent.Builder yuspModule(UserManagerModule yuspModule) {
      this.yuspModule = Preconditions.checkNotNull(yuspModule);
      return this;
    }
  }
}
