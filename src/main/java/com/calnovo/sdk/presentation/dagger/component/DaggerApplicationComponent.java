/*
 * Wires the SDK's object graph with Dagger: each binding from ApplicationModule and DatabaseModule
 * gets a provider field, and all of them are set up once when the component is built. The Builder
 * takes the two modules and passes them to the private constructor, which runs initialize.
 * initialize links every factory to the providers of its dependencies without creating any object.
 * Objects are made lazily on the first get() and then reused, so the accessor methods and
 * inject(SdkManager) all hand out the same shared instances for the life of one component.
 */
package com.calnovo.sdk.presentation.dagger.component;

import android.app.Application;
import android.content.SharedPreferences;

import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.sdk.SdkManager;
import com.calnovo.sdk.SdkManager_MembersInjector;
import com.calnovo.sdk.CalnovoApiConfiguration;
import com.calnovo.sdk.CalnovoProAuth;
import com.calnovo.sdk.CalnovoProContent;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.CalnovoProReader;
import com.calnovo.sdk.data.database.DatabaseHelper;
import com.calnovo.sdk.data.database.EncryptedPreferences;
import com.calnovo.sdk.data.webservice.RetrofitAdapter;
import com.calnovo.sdk.data.webservice.TokenManager;
import com.calnovo.sdk.data.webservice.api.OauthApi;
import com.calnovo.sdk.domain.SdkContentProvider;
import com.calnovo.sdk.domain.download.DownloadServiceInteractor;
import com.calnovo.sdk.domain.download.DownloaderEngine;
import com.calnovo.sdk.domain.interactor.ArticleInteractor;
import com.calnovo.sdk.domain.interactor.BookmarkInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderInteractor;
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor;
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor;
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor;
import com.calnovo.sdk.domain.repository.ArticleRepository;
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.DatabaseRepository;
import com.calnovo.sdk.domain.repository.FileSystemRepository;
import com.calnovo.sdk.domain.repository.HtmlRepository;
import com.calnovo.sdk.domain.repository.IssueRepository;
import com.calnovo.sdk.domain.repository.NotificationRepository;
import com.calnovo.sdk.domain.repository.PdfPasswordRepository;
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository;
import com.calnovo.sdk.domain.repository.ReaderSearchRepository;
import com.calnovo.sdk.domain.repository.TokenRepository;
import com.calnovo.sdk.domain.repository.UserRepository;
import com.calnovo.sdk.presentation.common.SdkNavigator;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ArticleRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_BookmarkRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_GetDatabaseHelperFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_GetSdkContentProviderFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_IssueRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideArticleInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideBookmarkInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideConnectivityRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCoroutineDispatchersFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideDownloadIssueRequestFactoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideDownloadServiceInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideDownloaderEngineFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideDownloaderInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideDownloaderLauncherFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideDownloaderListenerInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideEncryptedPreferences$reader_releaseFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideFileSystemRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideFirebaseNaturalLanguageFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideHtmlCleanerInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideHtmlRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideIssueReaderInteractorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideLanguageIdentifierManagerFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideNotificationRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideOauthApiFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvidePdfPasswordRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvidePreferencesFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideRetrofitAdapterFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideSdkNavigatorFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideSearchRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideSessionManagerFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideTokenUpdaterFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideUserRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoAnalyticsRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoApplicationContextFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoAuthFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoContentFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoEngineFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoLoggerFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoPreferencesFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvideCalnovoReaderFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProviderConfigurationRepositoryFactory;
import com.calnovo.sdk.presentation.dagger.module.ApplicationModule_ProvidesCalnovoApiConfigurationFactory;
import com.calnovo.sdk.presentation.dagger.module.DatabaseModule;
import com.calnovo.sdk.presentation.dagger.module.DatabaseModule_ProvideEngineDatabaseRepositoryFactory;
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory;
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher;
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager;

import app.coroutine.CoroutineDispatchers;
import app.ui.log.LogSink;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds one provider per binding and no other state. Every provider is wrapped in DoubleCheck, so
 * each binding acts as a single instance per component. Two components built from two Builders
 * share nothing.
 */
public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Built from the application context provider; userRepository() is its only consumer among the
   * bindings, and sharedPreferences() exposes it directly.
   */
  private Provider<SharedPreferences> providePreferencesProvider;

  /**
   * The root of most context-dependent bindings: preferences, navigator, file system, database
   * helper, connectivity, notifications and encrypted preferences all take this provider. It is
   * assigned inside the preferences statement in initialize, not on a line of its own.
   */
  private Provider<Application> provideCalnovoApplicationContextProvider;

  private Provider<SdkNavigator> provideSdkNavigatorProvider;

  /**
   * Backed by the shared preferences binding and passed to many consumers (session manager,
   * bookmarks, PDF passwords, issue and article interactors, preferences, auth and SdkManager), so
   * all of them see one user repository instance.
   */
  private Provider<UserRepository> provideUserRepositoryProvider;

  private Provider<FileSystemRepository> provideFileSystemRepositoryProvider;

  /**
   * Has no accessor; the token updater is the only binding that reads it, and it is assigned
   * inline while that updater's factory is being created.
   */
  private Provider<TokenRepository> provideSessionManagerProvider;

  /**
   * Used by the Retrofit adapter and by the auth binding, so both work against the same token
   * manager instance.
   */
  private Provider<TokenManager> provideTokenUpdaterProvider;

  private Provider<LogSink> provideCalnovoLoggerProvider;

  /**
   * Needs the token updater and the logger, and is in turn the base for the bookmark, issue,
   * article, PDF password and OAuth network bindings, so all of them share one adapter.
   */
  private Provider<RetrofitAdapter> provideRetrofitAdapterProvider;

  private Provider<BookmarkNetworkRepository> bookmarkRepositoryProvider;

  private Provider<DatabaseHelper> getDatabaseHelperProvider;

  /**
   * The only binding taken from DatabaseModule; it wraps the database helper and is read by
   * search, content provider, bookmarks, content, the downloader engine, the downloader interactor
   * and SdkManager.
   */
  private Provider<DatabaseRepository> provideEngineDatabaseRepositoryProvider;

  private Provider<HtmlRepository> provideHtmlRepositoryProvider;

  private Provider<HtmlCleanerInteractor> provideHtmlCleanerInteractorProvider;

  private Provider<ReaderSearchRepository> provideSearchRepositoryProvider;

  private Provider<SdkContentProvider> getSdkContentProvider;

  private Provider<ConnectivityRepository> provideConnectivityRepositoryProvider;

  private Provider<NotificationRepository> provideNotificationRepositoryProvider;

  private Provider<ReaderConfigurationRepository> providerConfigurationRepositoryProvider;

  private Provider<IssueRepository> issueRepositoryProvider;

  private Provider<DownloadIssueRequestFactory> provideDownloadIssueRequestFactoryProvider;

  private Provider<DownloaderLauncher> provideDownloaderLauncherProvider;

  private Provider<DownloadServiceInteractor> provideDownloadServiceInteractorProvider;

  /**
   * Built from the application context and read only by the PDF password repository binding.
   */
  private Provider<EncryptedPreferences> provideEncryptedPreferences$reader_releaseProvider;

  private Provider<PdfPasswordRepository> providePdfPasswordRepositoryProvider;

  private Provider<IssueDownloaderInteractor> provideIssueReaderInteractorProvider;

  private Provider<ArticleRepository> articleRepositoryProvider;

  private Provider<ArticleInteractor> provideArticleInteractorProvider;

  private Provider<CalnovoApiConfiguration> providesCalnovoApiConfigurationProvider;

  private Provider<EventTracker> provideCalnovoAnalyticsRepositoryProvider;

  private Provider<CalnovoProEngine> provideCalnovoEngineProvider;

  private Provider<CalnovoProPreferences> provideCalnovoPreferencesProvider;

  private Provider<BookmarkInteractor> provideBookmarkInteractorProvider;

  /**
   * Takes no dependencies; the content and auth bindings and SdkManager share this one dispatcher
   * set.
   */
  private Provider<CoroutineDispatchers> provideCoroutineDispatchersProvider;

  private Provider<CalnovoProContent> provideCalnovoContentProvider;

  private Provider<CalnovoProReader> provideCalnovoReaderProvider;

  private Provider<OauthApi> provideOauthApiProvider;

  private Provider<CalnovoProAuth> provideCalnovoAuthProvider;

  private Provider<DownloaderEngine> provideDownloaderEngineProvider;

  private Provider<DownloaderInteractor> provideDownloaderInteractorProvider;

  private Provider<DownloaderListenerInteractor> provideDownloaderListenerInteractorProvider;

  private Provider<FirebaseNaturalLanguage> provideFirebaseNaturalLanguageProvider;

  /**
   * Backed by the FirebaseNaturalLanguage provider declared just above, which is also exposed on
   * its own through firebaseNaturalLanguage().
   */
  private Provider<LanguageIdentifierManager> provideLanguageIdentifierManagerProvider;

  /**
   * Private, so a component can only come from Builder.build(). Both module arguments are non-null
   * by the time they get here, because build() checks one and fills in the other.
   */
  private DaggerApplicationComponent(ApplicationModule applicationModuleParam,
      DatabaseModule databaseModuleParam) {

    initialize(applicationModuleParam, databaseModuleParam);
  }

  /**
   * Starts a fresh Builder; each build() from it yields an independent component with its own
   * instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each factory's create() captures the provider objects it is given at that
   * moment. A dependency field that was still unassigned would be captured as null and fail on the
   * first get(). So each statement uses only fields assigned above it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationModule applicationModuleParam,
      final DatabaseModule databaseModuleParam) {
    // The application context provider is assigned inside the argument list, so it is ready before
    // the preferences factory captures it and before any later line reads the field.
    this.providePreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesFactory.create(applicationModuleParam, provideCalnovoApplicationContextProvider = DoubleCheck.provider(ApplicationModule_ProvideCalnovoApplicationContextFactory.create(applicationModuleParam))));
    // Depends only on the application context assigned in the statement above.
    this.provideSdkNavigatorProvider = DoubleCheck.provider(ApplicationModule_ProvideSdkNavigatorFactory.create(applicationModuleParam, provideCalnovoApplicationContextProvider));
    // Comes after the preferences provider because its factory captures that field.
    this.provideUserRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideUserRepositoryFactory.create(applicationModuleParam, providePreferencesProvider));
    this.provideFileSystemRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideFileSystemRepositoryFactory.create(applicationModuleParam, provideCalnovoApplicationContextProvider));
    // Same inline pattern: the session manager provider is created from the user repository and
    // stored in its field while being handed to the token updater factory.
    this.provideTokenUpdaterProvider = DoubleCheck.provider(ApplicationModule_ProvideTokenUpdaterFactory.create(applicationModuleParam, provideSessionManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideSessionManagerFactory.create(applicationModuleParam, provideUserRepositoryProvider))));
    // Logger binding with no dependencies, set up here so the Retrofit adapter below can capture
    // it.
    this.provideCalnovoLoggerProvider = DoubleCheck.provider(ApplicationModule_ProvideCalnovoLoggerFactory.create(applicationModuleParam));
    // Must follow the token updater and logger lines; every network binding below is built on this
    // adapter.
    this.provideRetrofitAdapterProvider = DoubleCheck.provider(ApplicationModule_ProvideRetrofitAdapterFactory.create(applicationModuleParam, provideTokenUpdaterProvider, provideCalnovoLoggerProvider));
    // Bookmark network repository combines the shared adapter with the user repository.
    this.bookmarkRepositoryProvider = DoubleCheck.provider(ApplicationModule_BookmarkRepositoryFactory.create(applicationModuleParam, provideRetrofitAdapterProvider, provideUserRepositoryProvider));
    this.getDatabaseHelperProvider = DoubleCheck.provider(ApplicationModule_GetDatabaseHelperFactory.create(applicationModuleParam, provideCalnovoApplicationContextProvider));
    // The database module gets its helper from the application module's binding, which is why the
    // helper line comes first.
    this.provideEngineDatabaseRepositoryProvider = DoubleCheck.provider(DatabaseModule_ProvideEngineDatabaseRepositoryFactory.create(databaseModuleParam, getDatabaseHelperProvider));
    this.provideHtmlRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideHtmlRepositoryFactory.create(applicationModuleParam));
    // Depends on the HTML repository assigned just above.
    this.provideHtmlCleanerInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideHtmlCleanerInteractorFactory.create(applicationModuleParam, provideHtmlRepositoryProvider));
    // Search combines the HTML cleaner, the database repository and the file system, so all three
    // lines must come before it.
    this.provideSearchRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideSearchRepositoryFactory.create(applicationModuleParam, provideHtmlCleanerInteractorProvider, provideEngineDatabaseRepositoryProvider, provideFileSystemRepositoryProvider));
    // The content provider reuses the same database, file system and search instances as the rest
    // of the graph, not copies of its own.
    this.getSdkContentProvider = DoubleCheck.provider(ApplicationModule_GetSdkContentProviderFactory.create(applicationModuleParam, provideEngineDatabaseRepositoryProvider, provideFileSystemRepositoryProvider, provideSearchRepositoryProvider));
    this.provideConnectivityRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideConnectivityRepositoryFactory.create(applicationModuleParam, provideCalnovoApplicationContextProvider));
    this.provideNotificationRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideNotificationRepositoryFactory.create(applicationModuleParam, provideCalnovoApplicationContextProvider));
    this.providerConfigurationRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProviderConfigurationRepositoryFactory.create(applicationModuleParam));
    this.providesCalnovoApiConfigurationProvider = DoubleCheck.provider(ApplicationModule_ProvidesCalnovoApiConfigurationFactory.create(applicationModuleParam));
    // Issue repository needs only the Retrofit adapter.
    this.issueRepositoryProvider = DoubleCheck.provider(ApplicationModule_IssueRepositoryFactory.create(applicationModuleParam, provideRetrofitAdapterProvider));
    // The download request factory depends on the reader configuration binding set up a few lines
    // earlier.
    this.provideDownloadIssueRequestFactoryProvider = DoubleCheck.provider(ApplicationModule_ProvideDownloadIssueRequestFactoryFactory.create(applicationModuleParam, providerConfigurationRepositoryProvider));
    this.provideDownloaderLauncherProvider = DoubleCheck.provider(ApplicationModule_ProvideDownloaderLauncherFactory.create(applicationModuleParam));
    // Download service combines connectivity, the content provider, the launcher and
    // configuration. It is later shared by the issue reader interactor, engine, content and auth
    // bindings.
    this.provideDownloadServiceInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideDownloadServiceInteractorFactory.create(applicationModuleParam, provideConnectivityRepositoryProvider, getSdkContentProvider, provideDownloaderLauncherProvider, providerConfigurationRepositoryProvider));
    this.provideEncryptedPreferences$reader_releaseProvider = DoubleCheck.provider(ApplicationModule_ProvideEncryptedPreferences$reader_releaseFactory.create(applicationModuleParam, provideCalnovoApplicationContextProvider));
    // PDF password repository uses the network adapter, the user repository and encrypted
    // preferences, all assigned above.
    this.providePdfPasswordRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvidePdfPasswordRepositoryFactory.create(applicationModuleParam, provideRetrofitAdapterProvider, provideUserRepositoryProvider, provideEncryptedPreferences$reader_releaseProvider));
    // Issue reader interactor gathers five earlier bindings: issues, user, request factory,
    // download service and PDF passwords.
    this.provideIssueReaderInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideIssueReaderInteractorFactory.create(applicationModuleParam, issueRepositoryProvider, provideUserRepositoryProvider, provideDownloadIssueRequestFactoryProvider, provideDownloadServiceInteractorProvider, providePdfPasswordRepositoryProvider));
    this.articleRepositoryProvider = DoubleCheck.provider(ApplicationModule_ArticleRepositoryFactory.create(applicationModuleParam, provideRetrofitAdapterProvider));
    // Article interactor reuses the issue repository instance also held by the issue reader
    // interactor.
    this.provideArticleInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideArticleInteractorFactory.create(applicationModuleParam, provideUserRepositoryProvider, issueRepositoryProvider, articleRepositoryProvider, provideFileSystemRepositoryProvider));
    // Engine depends only on the download service.
    this.provideCalnovoEngineProvider = DoubleCheck.provider(ApplicationModule_ProvideCalnovoEngineFactory.create(applicationModuleParam, provideDownloadServiceInteractorProvider));
    this.provideCalnovoAnalyticsRepositoryProvider = DoubleCheck.provider(ApplicationModule_ProvideCalnovoAnalyticsRepositoryFactory.create(applicationModuleParam));
    // Preferences takes the engine, so the engine line must come first; the analytics tracker is
    // set up on the line before.
    this.provideCalnovoPreferencesProvider = DoubleCheck.provider(ApplicationModule_ProvideCalnovoPreferencesFactory.create(applicationModuleParam, provideUserRepositoryProvider, provideConnectivityRepositoryProvider, provideCalnovoEngineProvider, provideCalnovoAnalyticsRepositoryProvider));
    // Bookmark interactor captures the preferences provider, so it follows that line; content and
    // auth both depend on it.
    this.provideBookmarkInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideBookmarkInteractorFactory.create(applicationModuleParam, provideUserRepositoryProvider, provideEngineDatabaseRepositoryProvider, bookmarkRepositoryProvider, provideFileSystemRepositoryProvider, provideCalnovoPreferencesProvider));
    this.provideCoroutineDispatchersProvider = DoubleCheck.provider(ApplicationModule_ProvideCoroutineDispatchersFactory.create(applicationModuleParam));
    // Content pulls together eight bindings, so it sits after all of them. This includes the
    // coroutine dispatchers created on the line just before.
    this.provideCalnovoContentProvider = DoubleCheck.provider(ApplicationModule_ProvideCalnovoContentFactory.create(applicationModuleParam, provideDownloadServiceInteractorProvider, provideIssueReaderInteractorProvider, provideCalnovoPreferencesProvider, provideBookmarkInteractorProvider, getSdkContentProvider, provideEngineDatabaseRepositoryProvider, provideFileSystemRepositoryProvider, provideCoroutineDispatchersProvider));
    // Reader depends on content, which is why content is set up first; constructing the reader
    // also builds content if it does not yet exist.
    this.provideCalnovoReaderProvider = DoubleCheck.provider(ApplicationModule_ProvideCalnovoReaderFactory.create(applicationModuleParam, provideIssueReaderInteractorProvider, provideArticleInteractorProvider, getSdkContentProvider, provideCalnovoContentProvider, provideCalnovoAnalyticsRepositoryProvider, provideSearchRepositoryProvider, provideSdkNavigatorProvider));
    // OAuth API is derived from the shared Retrofit adapter.
    this.provideOauthApiProvider = DoubleCheck.provider(ApplicationModule_ProvideOauthApiFactory.create(applicationModuleParam, provideRetrofitAdapterProvider));
    // Auth needs the token updater, OAuth API, user, download service, analytics, bookmarks and
    // dispatchers, all assigned above.
    this.provideCalnovoAuthProvider = DoubleCheck.provider(ApplicationModule_ProvideCalnovoAuthFactory.create(applicationModuleParam, provideTokenUpdaterProvider, provideOauthApiProvider, provideUserRepositoryProvider, provideDownloadServiceInteractorProvider, provideCalnovoAnalyticsRepositoryProvider, provideBookmarkInteractorProvider, provideCoroutineDispatchersProvider));
    // The downloader engine reuses the database, connectivity, file system and search instances
    // shared with the content side.
    this.provideDownloaderEngineProvider = DoubleCheck.provider(ApplicationModule_ProvideDownloaderEngineFactory.create(applicationModuleParam, provideEngineDatabaseRepositoryProvider, provideConnectivityRepositoryProvider, provideFileSystemRepositoryProvider, provideSearchRepositoryProvider));
    // Wraps the same database repository together with the downloader engine from the line above.
    this.provideDownloaderInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideDownloaderInteractorFactory.create(applicationModuleParam, provideEngineDatabaseRepositoryProvider, provideDownloaderEngineProvider));
    this.provideDownloaderListenerInteractorProvider = DoubleCheck.provider(ApplicationModule_ProvideDownloaderListenerInteractorFactory.create(applicationModuleParam));
    this.provideFirebaseNaturalLanguageProvider = DoubleCheck.provider(ApplicationModule_ProvideFirebaseNaturalLanguageFactory.create(applicationModuleParam));
    // Last link, fed by the FirebaseNaturalLanguage provider on the line above.
    this.provideLanguageIdentifierManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideLanguageIdentifierManagerFactory.create(applicationModuleParam, provideFirebaseNaturalLanguageProvider));
  }

  @Override
  public Application app() {
    // Returns the same Application instance on every call because of the DoubleCheck wrapper.
    return provideCalnovoApplicationContextProvider.get();
  }

  @Override
  public ArticleRepository articleRepository() {
    // Returns the article repository instance that the article interactor also uses.
    return articleRepositoryProvider.get();
  }

  @Override
  public BookmarkInteractor bookmarkInteractor() {
    return provideBookmarkInteractorProvider.get();
  }

  @Override
  public BookmarkNetworkRepository bookmarkRepository() {
    return bookmarkRepositoryProvider.get();
  }

  @Override
  public ReaderConfigurationRepository configurationRepository() {
    return providerConfigurationRepositoryProvider.get();
  }

  @Override
  public ConnectivityRepository connectivityRepository() {
    return provideConnectivityRepositoryProvider.get();
  }

  @Override
  public DownloadIssueRequestFactory downloadIssueRequestFactory() {
    return provideDownloadIssueRequestFactoryProvider.get();
  }

  @Override
  public DownloadServiceInteractor downloadServiceInteractor() {
    return provideDownloadServiceInteractorProvider.get();
  }

  @Override
  public DownloaderInteractor downloaderInteractor() {
    return provideDownloaderInteractorProvider.get();
  }

  @Override
  public DownloaderLauncher downloaderLauncher() {
    return provideDownloaderLauncherProvider.get();
  }

  @Override
  public DownloaderListenerInteractor downloaderListenerInteractor() {
    return provideDownloaderListenerInteractorProvider.get();
  }

  @Override
  public DatabaseRepository engineDatabaseRepository() {
    return provideEngineDatabaseRepositoryProvider.get();
  }

  @Override
  public FileSystemRepository fileSystemRepository() {
    return provideFileSystemRepositoryProvider.get();
  }

  @Override
  public FirebaseNaturalLanguage firebaseNaturalLanguage() {
    return provideFirebaseNaturalLanguageProvider.get();
  }

  @Override
  public HtmlCleanerInteractor htmlCleanerInteractor() {
    return provideHtmlCleanerInteractorProvider.get();
  }

  @Override
  public void inject(SdkManager sdkManager) {
    // Delegates to injectSdkManager, which fills the SdkManager's fields from this component's
    // shared instances.
    injectSdkManager(sdkManager);
  }

  @Override
  public IssueDownloaderInteractor issueReaderInteractor() {
    // The accessor name differs from the type, but it returns the shared IssueDownloaderInteractor
    // binding.
    return provideIssueReaderInteractorProvider.get();
  }

  @Override
  public IssueRepository issueRepository() {
    return issueRepositoryProvider.get();
  }

  @Override
  public LanguageIdentifierManager languageIdentifierManager() {
    return provideLanguageIdentifierManagerProvider.get();
  }

  @Override
  public NotificationRepository notificationRepository() {
    return provideNotificationRepositoryProvider.get();
  }

  @Override
  public PdfPasswordRepository pdfPasswordRepository() {
    return providePdfPasswordRepositoryProvider.get();
  }

  @Override
  public CalnovoApiConfiguration providesCalnovoApiConfiguration() {
    // Returns the API configuration singleton from the module factory; no other binding here
    // captures it.
    return providesCalnovoApiConfigurationProvider.get();
  }

  @Override
  public CoroutineDispatchers readerCoroutinesDispatchers() {
    return provideCoroutineDispatchersProvider.get();
  }

  @Override
  public RetrofitAdapter retrofitAdapter() {
    return provideRetrofitAdapterProvider.get();
  }

  @Override
  public SdkContentProvider sdkContentProvider() {
    // Returns the content provider instance already shared by search consumers, the download
    // service, content and reader.
    return getSdkContentProvider.get();
  }

  @Override
  public SdkNavigator sdkNavigator() {
    return provideSdkNavigatorProvider.get();
  }

  @Override
  public SharedPreferences sharedPreferences() {
    return providePreferencesProvider.get();
  }

  @Override
  public UserRepository userRepository() {
    return provideUserRepositoryProvider.get();
  }

  @Override
  public EventTracker calnovoAnalyticsRepository() {
    // Returns the shared EventTracker that preferences, reader and auth were built with.
    return provideCalnovoAnalyticsRepositoryProvider.get();
  }

  @Override
  public CalnovoProAuth calnovoAuth() {
    return provideCalnovoAuthProvider.get();
  }

  @Override
  public CalnovoProContent calnovoContent() {
    return provideCalnovoContentProvider.get();
  }

  @Override
  public CalnovoProEngine calnovoEngine() {
    return provideCalnovoEngineProvider.get();
  }

  @Override
  public CalnovoProPreferences calnovoPreferences() {
    return provideCalnovoPreferencesProvider.get();
  }

  @Override
  public CalnovoProReader calnovoReader() {
    // A first call builds the reader and every binding it depends on. Later calls to
    // calnovoContent() and other accessors return those already-built instances.
    return provideCalnovoReaderProvider.get();
  }

  /**
   * Sets nine SdkManager members through its MembersInjector and returns the same instance passed
   * in. Each get() builds the binding on first use, so calling this is what creates most of the
   * graph.
   */
  private SdkManager injectSdkManager(SdkManager instance) {
    // Asking for the reader first builds content, search, the content provider and their
    // dependencies. The content, preferences, engine, database, user, file system and dispatcher
    // lookups that follow then return instances that mostly already exist.
    SdkManager_MembersInjector.injectReaderManager(instance, provideCalnovoReaderProvider.get());
    SdkManager_MembersInjector.injectContentManager(instance, provideCalnovoContentProvider.get());
    SdkManager_MembersInjector.injectPreferencesManager(instance, provideCalnovoPreferencesProvider.get());
    // Auth reuses the token updater, bookmark interactor and download service already shared with
    // the members set above.
    SdkManager_MembersInjector.injectAuthManager(instance, provideCalnovoAuthProvider.get());
    SdkManager_MembersInjector.injectEngineManager(instance, provideCalnovoEngineProvider.get());
    SdkManager_MembersInjector.injectDatabaseRepository(instance, provideEngineDatabaseRepositoryProvider.get());
    SdkManager_MembersInjector.injectUserRepository(instance, provideUserRepositoryProvider.get());
    SdkManager_MembersInjector.injectFileSystemRepository(instance, provideFileSystemRepositoryProvider.get());
    // The dispatcher set injected here is the same one content and auth were built with.
    SdkManager_MembersInjector.injectCoroutineDispatchers(instance, provideCoroutineDispatchersProvider.get());
    // Returns the argument itself, so the result is discarded when inject calls this.
    return instance;
  }

  /**
   * Collects the two modules; only the application module is mandatory.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private DatabaseModule databaseModule;

    private Builder() {
    }

    /**
     * Fails with Dagger's missing-requirement error if applicationModule was never set. Each call
     * yields a separate component, so calling build twice gives two independent object graphs.
     */
    public ApplicationComponent build() {
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // A default DatabaseModule is created when the caller supplied none.
      if (databaseModule == null) {
        this.databaseModule = new DatabaseModule();
      }
      // Hands both modules to the private constructor, which runs initialize before returning.
      return new DaggerApplicationComponent(applicationModule, databaseModule);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null argument is rejected at once by checkNotNull, not later when build() runs.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public Builder databaseModule(DatabaseModule databaseModule) {
      // Optional. A null is rejected here; not calling the method leaves build() to create the
      // default module.
      this.databaseModule = Preconditions.checkNotNull(databaseModule);
      return this;
    }
  }
}
