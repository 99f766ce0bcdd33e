/*
 * Builds the SDK's application-wide object graph for Dagger. Each @Provides method turns the
 * values given to the module's constructor, plus other bindings that Dagger resolves, into one
 * @Singleton instance per component. The Application, the two configuration objects, applicationId
 * and the optional FirebaseNaturalLanguage are kept as fields and read by several providers. Every
 * network repository gets its API from the single RetrofitAdapter, which depends in turn on
 * TokenManager, TokenRepository, UserRepository and SharedPreferences. The public managers (auth,
 * reader, content, engine, preferences) are built on top of the interactors and repositories
 * declared below them. Dagger picks a provider by its return type, so method names play no part in
 * the wiring.
 */
package com.calnovo.sdk.presentation.dagger.module

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.sdk.AuthManager
import com.calnovo.sdk.ContentManager
import com.calnovo.sdk.EngineManager
import com.calnovo.sdk.PreferencesManager
import com.calnovo.sdk.ReaderManager
import com.calnovo.sdk.CalnovoApiConfiguration
import com.calnovo.sdk.CalnovoConfiguration
import com.calnovo.sdk.CalnovoProAuth
import com.calnovo.sdk.CalnovoProContent
import com.calnovo.sdk.CalnovoProEngine
import com.calnovo.sdk.CalnovoProPreferences
import com.calnovo.sdk.CalnovoProReader
import com.calnovo.sdk.data.configuration.ReaderConfigurationRepositoryImpl
import com.calnovo.sdk.data.connectivity.ConnectivityRepositoryImpl
import com.calnovo.sdk.data.database.DatabaseHelper
import com.calnovo.sdk.data.database.EncryptedPreferences
import com.calnovo.sdk.data.database.EncryptedPreferencesImpl
import com.calnovo.sdk.data.filesystem.FileSystemRepositoryImpl
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.data.notification.NotificationRepositoryImpl
import com.calnovo.sdk.data.webservice.RetrofitAdapter
import com.calnovo.sdk.data.webservice.TokenManager
import com.calnovo.sdk.data.webservice.api.OauthApi
import com.calnovo.sdk.data.webservice.api.CalnovoApi
import com.calnovo.sdk.data.webservice.repository.ArticleRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.BookmarkNetworkRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.IssueRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.PdfPasswordRepositoryImpl
import com.calnovo.sdk.data.webservice.repository.TokenRepositoryImpl
import com.calnovo.sdk.domain.SdkContentProvider
import com.calnovo.sdk.domain.download.DownloadServiceInteractor
import com.calnovo.sdk.domain.download.DownloadServiceInteractorImpl
import com.calnovo.sdk.domain.download.DownloaderEngine
import com.calnovo.sdk.domain.interactor.ArticleInteractor
import com.calnovo.sdk.domain.interactor.ArticleInteractorImpl
import com.calnovo.sdk.domain.interactor.ArticleReaderInteractor
import com.calnovo.sdk.domain.interactor.ArticleReaderInteractorImpl
import com.calnovo.sdk.domain.interactor.BookmarkInteractor
import com.calnovo.sdk.domain.interactor.BookmarkInteractorImpl
import com.calnovo.sdk.domain.interactor.DownloaderInteractor
import com.calnovo.sdk.domain.interactor.DownloaderInteractorImpl
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractor
import com.calnovo.sdk.domain.interactor.DownloaderListenerInteractorImpl
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractor
import com.calnovo.sdk.domain.interactor.IssueDownloaderInteractorImpl
import com.calnovo.sdk.domain.interactor.SdkContentProviderImpl
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractor
import com.calnovo.sdk.domain.interactor.html.HtmlCleanerInteractorImpl
import com.calnovo.sdk.domain.repository.ArticleRepository
import com.calnovo.sdk.domain.repository.BookmarkNetworkRepository
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.DatabaseRepository
import com.calnovo.sdk.domain.repository.FileSystemRepository
import com.calnovo.sdk.domain.repository.HtmlRepository
import com.calnovo.sdk.domain.repository.HtmlRepositoryImpl
import com.calnovo.sdk.domain.repository.IssueRepository
import com.calnovo.sdk.domain.repository.NotificationRepository
import com.calnovo.sdk.domain.repository.PdfPasswordRepository
import com.calnovo.sdk.domain.repository.ReaderConfigurationRepository
import com.calnovo.sdk.domain.repository.ReaderSearchRepository
import com.calnovo.sdk.domain.repository.ReaderSearchRepositoryImpl
import com.calnovo.sdk.domain.repository.TokenRepository
import com.calnovo.sdk.domain.repository.UserRepository
import com.calnovo.sdk.presentation.common.SdkNavigator
import com.calnovo.sdk.presentation.common.SdkNavigatorImpl
import com.calnovo.sdk.presentation.download.DownloadIssueRequestFactory
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncher
import com.calnovo.sdk.presentation.download.view.service.DownloaderLauncherImpl
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager

import app.analytics.android.AndroidAnalyticsRepository
import app.coroutine.CoroutineDispatchers
import app.logging.FileLogger
import app.ui.log.LogSink

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * The constructor values are fixed when the component is built. If firebaseNaturalLanguage is left
 * at its default of null, provideFirebaseNaturalLanguage hands out null.
 */
@Module
internal class ApplicationModule(
    private val app: Application,
    private val calnovoApiConfiguration: CalnovoApiConfiguration,
    private val calnovoConfiguration: CalnovoConfiguration,
    private val applicationId: Int,
    private val firebaseNaturalLanguage: FirebaseNaturalLanguage? = null
) {

    /**
     * Binds the Application passed to the constructor, so every provider that takes an Application
     * parameter gets this same object as the app field.
     */
    @Singleton
    @Provides
    fun provideCalnovoApplicationContext(): Application = app

    /**
     * Built from calnovoApiConfiguration, the shared TokenManager and the LogSink. Every
     * CalnovoApi and OauthApi in this module is obtained from this one adapter.
     */
    @Singleton
    @Provides
    fun provideRetrofitAdapter(
        tokenManager: TokenManager,
        calnovoLoggerRepository: LogSink
    ): RetrofitAdapter =
        RetrofitAdapter(calnovoApiConfiguration, tokenManager, calnovoLoggerRepository)

    /**
     * Binds TokenManager over the TokenRepository. The same instance is shared by RetrofitAdapter
     * and AuthManager.
     */
    @Singleton
    @Provides
    fun provideTokenUpdater(tokenRepository: TokenRepository): TokenManager =
        TokenManager(tokenRepository)

    /**
     * Binds TokenRepository to a TokenRepositoryImpl built from UserRepository and the API
     * configuration held by the module.
     */
    @Singleton
    @Provides
    fun provideSessionManager(userRepository: UserRepository): TokenRepository =
        TokenRepositoryImpl(userRepository, calnovoApiConfiguration)

    /**
     * EventTracker is backed by AndroidAnalyticsRepository on the application context. One
     * instance is shared by AuthManager, ReaderManager and PreferencesManager.
     */
    @Singleton
    @Provides
    fun provideCalnovoAnalyticsRepository(): EventTracker =
        AndroidAnalyticsRepository(app.applicationContext)

    /**
     * AuthManager takes its arguments positionally, and oauthApi goes fourth, which is not where
     * this method lists it. Keep that order when adding dependencies. Building auth also builds
     * the bookmark and download-service graphs.
     */
    @Singleton
    @Provides
    fun provideCalnovoAuth(
        tokenManager: TokenManager,
        oauthApi: OauthApi,
        userRepository: UserRepository,
        downloadServiceInteractor: DownloadServiceInteractor,
        calnovoAnalyticsRepository: EventTracker,
        bookmarkInteractor: BookmarkInteractor,
        coroutineDispatchers: CoroutineDispatchers
    ): CalnovoProAuth = AuthManager(
        tokenManager,
        userRepository,
        downloadServiceInteractor,
        oauthApi,
        calnovoAnalyticsRepository,
        bookmarkInteractor,
        coroutineDispatchers
    )

    /**
     * The search repository combines the HTML cleaner with database and file-system access.
     * DownloaderEngine, ReaderManager and SdkContentProvider all receive this same singleton.
     */
    @Singleton
    @Provides
    fun provideSearchRepository(
        htmlCleaner: HtmlCleanerInteractor,
        databaseRepository: DatabaseRepository,
        fileSystemRepository: FileSystemRepository
    ): ReaderSearchRepository =
        ReaderSearchRepositoryImpl(htmlCleaner, databaseRepository, fileSystemRepository)

    /**
     * ReaderManager depends on CalnovoProContent, so requesting the reader also constructs
     * ContentManager and all of its dependencies.
     */
    @Singleton
    @Provides
    fun provideCalnovoReader(
        issueDownloaderInteractor: IssueDownloaderInteractor,
        articleInteractor: ArticleInteractor,
        sdkContentProvider: SdkContentProvider,
        contentManager: CalnovoProContent,
        calnovoAnalyticsRepository: EventTracker,
        searchRepository: ReaderSearchRepository,
        sdkNavigator: SdkNavigator,
    ): CalnovoProReader =
        ReaderManager(
            issueDownloaderInteractor,
            articleInteractor,
            sdkContentProvider,
            contentManager,
            calnovoAnalyticsRepository,
            searchRepository,
            sdkNavigator
        )

    /**
     * DownloaderInteractorImpl takes the engine first and the repository second, the reverse of
     * this parameter list.
     */
    @Singleton
    @Provides
    fun provideDownloaderInteractor(
        repository: DatabaseRepository,
        engine: DownloaderEngine
    ): DownloaderInteractor =
        DownloaderInteractorImpl(engine, repository)

    /**
     * One DownloaderEngine, built from database, connectivity, file-system and search
     * repositories, is shared by every consumer of DownloaderInteractor.
     */
    @Singleton
    @Provides
    fun provideDownloaderEngine(
        repository: DatabaseRepository,
        connectivityRepository: ConnectivityRepository,
        fileSystemRepository: FileSystemRepository,
        searchRepository: ReaderSearchRepository
    ): DownloaderEngine =
        DownloaderEngine(repository, connectivityRepository, fileSystemRepository, searchRepository)

    /**
     * EngineManager wraps only the DownloadServiceInteractor. PreferencesManager depends on this
     * binding.
     */
    @Singleton
    @Provides
    fun provideCalnovoEngine(
        downloadServiceInteractor: DownloadServiceInteractor
    ): CalnovoProEngine = EngineManager(downloadServiceInteractor)

    /**
     * ContentManager receives its arguments in a different order from this parameter list:
     * databaseRepository third, preferences fourth, fileSystemRepository sixth and
     * bookmarkInteractor seventh.
     */
    @Singleton
    @Provides
    fun provideCalnovoContent(
        downloadServiceInteractor: DownloadServiceInteractor,
        issueDownloaderInteractor: IssueDownloaderInteractor,
        preferences: CalnovoProPreferences,
        bookmarkInteractor: BookmarkInteractor,
        sdkContentProvider: SdkContentProvider,
        databaseRepository: DatabaseRepository,
        fileSystemRepository: FileSystemRepository,
        coroutineDispatchers: CoroutineDispatchers
    ): CalnovoProContent =
        ContentManager(
            downloadServiceInteractor,
            issueDownloaderInteractor,
            databaseRepository,
            preferences,
            sdkContentProvider,
            fileSystemRepository,
            bookmarkInteractor,
            coroutineDispatchers
        )

    /**
     * PreferencesManager also reads calnovoConfiguration from the module. It needs
     * CalnovoProEngine, and BookmarkInteractor needs these preferences, so construction runs
     * engine, then preferences, then bookmarks, then auth and content.
     */
    @Singleton
    @Provides
    fun provideCalnovoPreferences(
        userRepository: UserRepository,
        connectivityRepository: ConnectivityRepository,
        calnovoProEngine: CalnovoProEngine,
        calnovoAnalyticsRepository: EventTracker
    ): CalnovoProPreferences =
        PreferencesManager(
            userRepository,
            connectivityRepository,
            calnovoConfiguration,
            calnovoProEngine,
            calnovoAnalyticsRepository
        )

    /**
     * UserRepositoryImpl is built on the private SharedPreferences bound below, together with
     * calnovoConfiguration. TokenRepository, the interactors and several repositories share it.
     */
    @Singleton
    @Provides
    fun provideUserRepository(
        sharedPreferences: SharedPreferences
    ): UserRepository = UserRepositoryImpl(sharedPreferences, calnovoConfiguration)

    /**
     * Within this module, the HTML cleaner feeds only ReaderSearchRepository.
     */
    @Singleton
    @Provides
    fun provideHtmlCleanerInteractor(
        html: HtmlRepository
    ): HtmlCleanerInteractor = HtmlCleanerInteractorImpl(html)

    /**
     * HtmlRepositoryImpl takes no dependencies. As a Dagger singleton it is created on first
     * request and then reused.
     */
    @Singleton
    @Provides
    fun provideHtmlRepository(): HtmlRepository = HtmlRepositoryImpl()

    /**
     * Opens the "calnovo_sdk_prefs" file with MODE_PRIVATE, so only the host app's user ID can
     * read it. This file backs UserRepository.
     */
    @Singleton
    @Provides
    fun providePreferences(application: Application): SharedPreferences =
        application.getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE)

    /**
     * DatabaseHelper receives the Application and calnovoApiConfiguration.projectId.
     */
    @Singleton
    @Provides
    fun getDatabaseHelper(application: Application): DatabaseHelper =
        DatabaseHelper(application, calnovoApiConfiguration.projectId)

    /**
     * FileSystemRepositoryImpl receives the Application object itself rather than its
     * applicationContext.
     */
    @Singleton
    @Provides
    fun provideFileSystemRepository(application: Application): FileSystemRepository =
            FileSystemRepositoryImpl(application)

    /**
     * Combines the user, issue and article repositories with file storage. ReaderManager is the
     * consumer of this interactor here.
     */
    @Singleton
    @Provides
    fun provideArticleInteractor(
        userRepository: UserRepository,
        issueRepository: IssueRepository,
        articleRepository: ArticleRepository,
        fileSystemRepository: FileSystemRepository
    ): ArticleInteractor =
            ArticleInteractorImpl(userRepository, issueRepository, articleRepository, fileSystemRepository)

    @Singleton
    @Provides
    fun provideFeaturedArticleInteractor(
        userRepository: UserRepository,
        fileSystemRepository: FileSystemRepository
    ): ArticleReaderInteractor =
        ArticleReaderInteractorImpl(userRepository, fileSystemRepository)

    /**
     * Built from the connectivity repository, the launcher and the reader configuration. This one
     * instance is shared by auth, engine, content and issue downloading.
     */
    @Singleton
    @Provides
    fun provideDownloadServiceInteractor(
        connectivityRepository: ConnectivityRepository,
        sdkContentProvider: SdkContentProvider,
        downloaderLauncher: DownloaderLauncher,
        readerConfigurationRepository: ReaderConfigurationRepository
    ): DownloadServiceInteractor =
        DownloadServiceInteractorImpl(
            connectivityRepository,
            downloaderLauncher,
            readerConfigurationRepository
        )

    /**
     * Makes the constructor's API configuration injectable, returning the same object the other
     * providers read.
     */
    @Singleton
    @Provides
    fun providesCalnovoApiConfiguration(): CalnovoApiConfiguration = calnovoApiConfiguration

    /**
     * OauthApi is taken from the adapter's oauthApi property rather than from createApi.
     */
    @Singleton
    @Provides
    fun provideOauthApi(retrofitAdapter: RetrofitAdapter): OauthApi = retrofitAdapter.oauthApi

    /**
     * IssueDownloaderInteractorImpl receives the request factory and the PDF password repository
     * in the same order as this parameter list. ReaderManager and ContentManager share it.
     */
    @Singleton
    @Provides
    fun provideIssueReaderInteractor(
            issueRepository: IssueRepository,
            userRepository: UserRepository,
            downloadIssueRequestFactory: DownloadIssueRequestFactory,
            downloadServiceInteractor: DownloadServiceInteractor,
            pdfPasswordRepository: PdfPasswordRepository
    ): IssueDownloaderInteractor =
            IssueDownloaderInteractorImpl(
                issueRepository,
                userRepository,
                downloadIssueRequestFactory,
                downloadServiceInteractor,
                pdfPasswordRepository
            )

    /**
     * EncryptedPreferencesImpl on the Application. Within this module, only PdfPasswordRepository
     * uses it.
     */
    @Singleton
    @Provides
    internal fun provideEncryptedPreferences(application: Application): EncryptedPreferences {
        return EncryptedPreferencesImpl(application)
    }

    /**
     * Each repository in this module calls createApi(CalnovoApi::class.java) separately. Here the
     * API is paired with UserRepository and the encrypted preferences.
     */
    @Singleton
    @Provides
    fun providePdfPasswordRepository(
        retrofitAdapter: RetrofitAdapter,
        userRepository: UserRepository,
        encryptedPreferences: EncryptedPreferences
    ): PdfPasswordRepository =
        PdfPasswordRepositoryImpl(
            retrofitAdapter.createApi(CalnovoApi::class.java),
            userRepository,
            encryptedPreferences
        )

    /**
     * applicationId from the module constructor is passed to IssueRepositoryImpl and to nothing
     * else in this module.
     */
    @Singleton
    @Provides
    fun issueRepository(retrofitAdapter: RetrofitAdapter): IssueRepository =
            IssueRepositoryImpl(retrofitAdapter.createApi(CalnovoApi::class.java), applicationId)

    /**
     * ArticleRepositoryImpl needs only its CalnovoApi.
     */
    @Singleton
    @Provides
    fun articleRepository(retrofitAdapter: RetrofitAdapter): ArticleRepository =
            ArticleRepositoryImpl(retrofitAdapter.createApi(CalnovoApi::class.java))

    /**
     * The bookmark network repository pairs its CalnovoApi with UserRepository.
     */
    @Singleton
    @Provides
    fun bookmarkRepository(
        retrofitAdapter: RetrofitAdapter,
        userRepository: UserRepository
    ): BookmarkNetworkRepository =
        BookmarkNetworkRepositoryImpl(
            retrofitAdapter.createApi(CalnovoApi::class.java),
            userRepository
        )

    /**
     * calnovoApiConfiguration.projectId goes in as the last argument. Because this interactor
     * needs CalnovoProPreferences, creating it also builds PreferencesManager and EngineManager.
     */
    @Singleton
    @Provides
    fun provideBookmarkInteractor(
        userRepository: UserRepository,
        databaseRepository: DatabaseRepository,
        bookmarkNetworkRepository: BookmarkNetworkRepository,
        fileSystemRepository: FileSystemRepository,
        calnovoPreferencesManager: CalnovoProPreferences
    ): BookmarkInteractor =
        BookmarkInteractorImpl(
            userRepository,
            databaseRepository,
            bookmarkNetworkRepository,
            fileSystemRepository,
            calnovoPreferencesManager,
            calnovoApiConfiguration.projectId
        )

    /**
     * NotificationRepositoryImpl receives the Application. No other provider in this module takes
     * it as a dependency.
     */
    @Singleton
    @Provides
    fun provideNotificationRepository(application: Application): NotificationRepository =
        NotificationRepositoryImpl(application)

    /**
     * Built on applicationContext. It is shared by the downloader engine, the download service
     * interactor and PreferencesManager.
     */
    @Singleton
    @Provides
    fun provideConnectivityRepository(application: Application): ConnectivityRepository =
        ConnectivityRepositoryImpl(application.applicationContext)

    /**
     * Has no dependencies. The single instance is shared by DownloadServiceInteractor and
     * DownloadIssueRequestFactory.
     */
    @Singleton
    @Provides
    fun providerConfigurationRepository(): ReaderConfigurationRepository =
        ReaderConfigurationRepositoryImpl()

    /**
     * Reads the app field's applicationContext directly instead of taking an Application
     * parameter. Both resolve to the same object.
     */
    @Singleton
    @Provides
    fun provideDownloaderLauncher(): DownloaderLauncher {
        return DownloaderLauncherImpl(app.applicationContext)
    }

    /**
     * No-argument singleton. No other provider in this module depends on it.
     */
    @Singleton
    @Provides
    fun provideDownloaderListenerInteractor(): DownloaderListenerInteractor {
        return DownloaderListenerInteractorImpl()
    }

    /**
     * FileLogger is created from the app and projectId. This LogSink is the one RetrofitAdapter
     * receives.
     */
    @Singleton
    @Provides
    fun provideCalnovoLogger(): LogSink {
        return FileLogger(app, calnovoApiConfiguration.projectId)
    }

    /**
     * The return type is inferred as DownloadIssueRequestFactory, and that inferred type is what
     * Dagger binds.
     */
    @Singleton
    @Provides
    fun provideDownloadIssueRequestFactory(
        readerConfigurationRepository: ReaderConfigurationRepository
    ) = DownloadIssueRequestFactory(readerConfigurationRepository)

    /**
     * SdkContentProviderImpl is built from the database, file-system and search repositories.
     * ReaderManager and ContentManager receive this same instance.
     */
    @Singleton
    @Provides
    fun getSdkContentProvider(
        databaseRepository: DatabaseRepository,
        fileSystemRepository: FileSystemRepository,
        searchRepository: ReaderSearchRepository
    ): SdkContentProvider {
        return SdkContentProviderImpl(databaseRepository, fileSystemRepository, searchRepository)
    }

    /**
     * A single CoroutineDispatchers is shared by AuthManager and ContentManager.
     */
    @Singleton
    @Provides
    fun provideCoroutineDispatchers(): CoroutineDispatchers = CoroutineDispatchers()

    /**
     * SdkNavigatorImpl uses the application context. ReaderManager and ArticleReaderPresenter use
     * it.
     */
    @Singleton
    @Provides
    fun provideSdkNavigator(application: Application): SdkNavigator {
        return SdkNavigatorImpl(application.applicationContext)
    }

    /**
     * Returns the constructor value unchanged, so the bound type is the nullable
     * FirebaseNaturalLanguage?.
     */
    @Singleton
    @Provides
    fun provideFirebaseNaturalLanguage() = firebaseNaturalLanguage

    /**
     * Dagger always passes the value from provideFirebaseNaturalLanguage here. The Kotlin default
     * of null applies only to direct calls.
     */
    @Singleton
    @Provides
    fun provideLanguageIdentifierManager(
        firebaseNaturalLanguage: FirebaseNaturalLanguage? = null
    ): LanguageIdentifierManager {
        return LanguageIdentifierManager(app.applicationContext, firebaseNaturalLanguage)
    }
}
