/*
 * Builds the app-wide Dagger singleton graph. The constructor-held ComponentApplication is the
 * root, and resource IDs, preferences files, loggers and system services are derived from it.
 * Those feed repositories, which feed interactors and trackers. Two SharedPreferences bindings
 * coexist, an unqualified one and one named "calnovo_user_prefs", and each consumer picks one by
 * qualifier. Dagger orders construction from the parameter types, so providers never call each
 * other directly.
 */
package com.calnovo.baseapplication.injection.factory

import android.content.ContentResolver
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import androidx.core.app.NotificationManagerCompat

import com.google.firebase.ml.naturallanguage.FirebaseNaturalLanguage
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.archive.ArchiveSyncService
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.environment.DefaultEnvironmentProvider
import com.calnovo.baseapplication.environment.EnvironmentProvider
import com.calnovo.baseapplication.analytics.CompositeTracker
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.logging.ErrorReporter
import com.calnovo.baseapplication.logging.LogErrorReporter
import com.calnovo.baseapplication.settings.ReaderService
import com.calnovo.baseapplication.settings.ReaderSettings
import com.calnovo.baseapplication.reflection.ReflectionManager
import com.calnovo.baseapplication.presentation.notification.IssueNotifier
import com.calnovo.baseapplication.data.sdk.CalnovoSdkRepositoryImpl
import com.calnovo.baseapplication.data.sdk.SharedPreferencesSettingsRepository
import com.calnovo.baseapplication.device.info.SystemInfo
import com.calnovo.baseapplication.device.info.SystemInfoProvider
import com.calnovo.baseapplication.library.data.LibraryPreferences
import com.calnovo.baseapplication.library.data.LibrarySyncController as LibrarySyncControllerImpl
import com.calnovo.baseapplication.library.domain.ArchiveInteractorImpl
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository
import com.calnovo.baseapplication.library.domain.LibrarySyncController
import com.calnovo.baseapplication.remoteid.format.Auth0RemoteIdFormatter
import com.calnovo.baseapplication.remoteid.format.DefaultRemoteIdFormatter
import com.calnovo.baseapplication.remoteid.format.IdentityRemoteIdFormatter
import com.calnovo.baseapplication.remoteid.format.PassthroughRemoteIdFormatter
import com.calnovo.baseapplication.domain.SharingInteractor
import com.calnovo.baseapplication.domain.SharingInteractorImpl
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTrackerImpl
import com.calnovo.sdk.data.connectivity.ConnectivityRepositoryImpl
import com.calnovo.sdk.data.filesystem.UserRepositoryImpl
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.UserRepository

import dagger.Module
import dagger.Provides

import app.paywall.config.ConfigurationRepository
import app.paywall.config.user.UserPreferences
import app.analytics.android.AndroidAnalyticsRepository
import app.coroutine.CoroutineDispatchers
import app.logging.FileLogger
import app.ui.log.LogSink
import database.AppDatabaseHelper
import app.library.store.LibraryIssueStore
import app.network.api.ArchivedIssuesApi
import app.network.api.NewsstandApi
import app.auth.service.ArchiveNetworkServiceImpl
import app.network.ServicesRetrofitAdapter
import payments.interactors.ConfigurationFlags
import payments.interactors.ConfigurationFlagsImpl
import app.sharing.store.OriginStore
import app.sharing.origin.OriginRepository

import javax.inject.Named
import javax.inject.Singleton

/**
 * Dagger module for app-wide singletons. The constructor-held application backs
 * provideCalnovoApplicationContext and is passed straight to CompositeTracker and
 * SharingInteractorImpl, while other providers take ComponentApplication as a graph parameter
 * resolved back to that same instance.
 */
@Module
internal open class AppModule(private val application: ComponentApplication) {
    @Provides
    @Singleton
    @Named("projectId")
    internal fun provideProjectId(application: ComponentApplication): Int =
        application.resources.getInteger(R.integer.zenith_project_id)

    @Provides
    @Singleton
    @Named("applicationId")
    internal fun provideApplicationId(application: ComponentApplication): Int =
        application.resources.getInteger(R.integer.zenith_application_id)

    @Provides
    @Singleton
    @Named("directoryId")
    internal fun provideDirectoryId(application: ComponentApplication): Int =
        application.resources.getInteger(R.integer.zenith_directory_id)

    /**
     * Every provider parameter of type ComponentApplication resolves through this method. The
     * parameter and the class property named application are therefore the same object.
     */
    @Provides
    @Singleton
    internal fun provideCalnovoApplicationContext(): ComponentApplication = application

    /**
     * The projectId comes from provideProjectId through its qualifier. The resulting LogSink is
     * the singleton later handed to ServicesRetrofitAdapter.
     */
    @Singleton
    @Provides
    internal fun provideCalnovoLogger(application: ComponentApplication, @Named("projectId") projectId: Int): LogSink =
        FileLogger(application, projectId)

    @Provides
    @Singleton
    internal fun provideErrorLogRepository(): ErrorReporter = LogErrorReporter()

    @Provides
    @Singleton
    internal fun provideConnectivityRepository(application: ComponentApplication): ConnectivityRepository =
        ConnectivityRepositoryImpl(application)

    @Provides
    @Singleton
    internal fun provideCalnovoAnalyticsRepository(application: ComponentApplication): EventTracker =
        AndroidAnalyticsRepository(application)

    /**
     * This is the single ReaderService instance that provideReaderConfigurationRepository
     * receives.
     */
    @Singleton
    @Provides
    internal fun provideCalnovoSdkRepository(): ReaderService = CalnovoSdkRepositoryImpl()

    /**
     * Origin data shares the "calnovo_user_prefs" file with reader settings, library preferences and
     * library sync, so their keys must not collide.
     */
    @Provides
    @Singleton
    internal fun provideSharingConfigurationRepository(
        @Named("calnovo_user_prefs") preferences: SharedPreferences
    ): OriginRepository = OriginStore(preferences)

    @Provides
    @Singleton
    fun providePreferences(application: ComponentApplication): SharedPreferences =
        application.getSharedPreferences("calnovo_sdk_prefs", Context.MODE_PRIVATE)

    /**
     * Combines remote configuration, the content resolver and the SDK service with the user
     * preferences file. ReaderService here is the singleton from provideCalnovoSdkRepository.
     */
    @Provides
    @Singleton
    internal fun provideReaderConfigurationRepository(
        configurationRepository: ConfigurationRepository,
        contentResolver: ContentResolver,
        @Named("calnovo_user_prefs") preferences: SharedPreferences,
        calnovoSdkRepository: ReaderService
    ): ReaderSettings =
        SharedPreferencesSettingsRepository(
            configurationRepository,
            contentResolver,
            preferences,
            calnovoSdkRepository
        )

    /**
     * The constructor takes configurationRepository first even though the parameters are listed
     * the other way round. Dagger resolves them by type and qualifier, not position, so only the
     * call order matters.
     */
    @Provides
    @Singleton
    internal fun provideLibraryConfigurationRepository(
        @Named("calnovo_user_prefs") preferences: SharedPreferences,
        configurationRepository: ConfigurationRepository
    ): LibraryConfigurationRepository = LibraryPreferences(configurationRepository, preferences)

    /**
     * LibrarySyncControllerImpl is an import alias for the data-layer class. It is bound to the
     * domain LibrarySyncController interface of the same simple name, and the alias avoids the
     * name clash.
     */
    @Singleton
    @Provides
    internal fun provideSyncLibraryServiceRepository(
        application: ComponentApplication,
        @Named("calnovo_user_prefs") sharedPreferences: SharedPreferences
    ): LibrarySyncController = LibrarySyncControllerImpl(application, sharedPreferences)

    @Provides
    @Singleton
    internal fun provideRetrofitAdapter(
        application: ComponentApplication,
        calnovoLoggerRepository: LogSink
    ): ServicesRetrofitAdapter {
        // The service host comes from a string resource, so it can differ per build resource set
        // without code changes.
        val host: String = application.resources.getString(R.string.zenith_host)
        // The adapter gets the singleton LogSink from provideCalnovoLogger along with the
        // application.
        return ServicesRetrofitAdapter(host, calnovoLoggerRepository, application)
    }

    @Provides
    @Singleton
    internal fun provideFirebaseNaturalLanguage(): FirebaseNaturalLanguage = FirebaseNaturalLanguage.getInstance()

    /**
     * This combines the user preferences with the EventTracker singleton from
     * provideCalnovoAnalyticsRepository.
     */
    @Provides
    @Singleton
    internal fun providesTrackingInteractor(
        userManagerRepository: UserPreferences,
        calnovoAnalyticsRepository: EventTracker
    ): AuthAnalyticsTracker = AuthAnalyticsTrackerImpl(userManagerRepository, calnovoAnalyticsRepository)

    /**
     * No parameter is named application here, so the last argument is the constructor-held class
     * property.
     */
    @Provides
    @Singleton
    internal fun providesAnalyticsTrackerManager(
        userManagerRepository: UserPreferences,
        configurationRepository: ConfigurationRepository,
        reflectionManager: ReflectionManager
    ): Tracker =
        CompositeTracker(
            userManagerRepository,
            configurationRepository,
            reflectionManager,
            application
        )

    /**
     * As in providesAnalyticsTrackerManager, the application argument is the class property. The
     * OriginRepository is the OriginStore built on "calnovo_user_prefs".
     */
    @Provides
    @Singleton
    internal fun providesSharingRepositoryInteractor(
        reflectionManager: ReflectionManager,
        configurationRepository: ConfigurationRepository,
        sharingConfigurationRepository: OriginRepository,
        calnovoAnalyticsRepository: EventTracker
    ): SharingInteractor =
        SharingInteractorImpl(
            reflectionManager,
            configurationRepository,
            sharingConfigurationRepository,
            calnovoAnalyticsRepository,
            application
        )

    @Provides
    @Singleton
    internal fun getDatabaseHelper(application: ComponentApplication): AppDatabaseHelper = AppDatabaseHelper(application)

    /**
     * This wraps the injected NewsstandApi. The result is the ArchivedIssuesApi that
     * provideArchiveInteractor consumes.
     */
    @Provides
    @Singleton
    internal fun provideArchiveNetworkRepository(newsstandsService: NewsstandApi): ArchivedIssuesApi =
        ArchiveNetworkServiceImpl(newsstandsService)

    /**
     * Network results, the local issue store, analytics and user preferences meet in
     * ArchiveInteractorImpl. The provider exposes it only as ArchiveSyncService.
     */
    @Provides
    @Singleton
    internal fun provideArchiveInteractor(
        archiveNetworkService: ArchivedIssuesApi,
        newsstandsDatabaseRepository: LibraryIssueStore,
        calnovoAnalyticsRepository: EventTracker,
        userManagerRepository: UserPreferences
    ): ArchiveSyncService =
        ArchiveInteractorImpl(
            archiveNetworkService,
            newsstandsDatabaseRepository,
            calnovoAnalyticsRepository,
            userManagerRepository
        )

    @Provides
    @Singleton
    internal fun provideCoroutineDispatchers(): CoroutineDispatchers = CoroutineDispatchers()

    @Provides
    @Singleton
    internal fun providesReflectionManager(): ReflectionManager = ReflectionManager()

    @Provides
    @Singleton
    internal fun providesNewsstandConverter(): NewsstandsConverter = NewsstandsConverter()

    /**
     * This provider and providePreferences and provideUserRepository are public, unlike the
     * internal providers.
     */
    @Provides
    @Singleton
    fun provideAppInformationRepository(application: ComponentApplication): SystemInfo =
        SystemInfoProvider(application)

    @Provides
    @Singleton
    internal fun provideEnvironmentRepository(
        baseApplication: ComponentApplication
    ): EnvironmentProvider = DefaultEnvironmentProvider(baseApplication)

    /**
     * The return type is inferred, so the binding key is IssueNotifier itself. Consumers must
     * request that concrete class, and the NotificationManagerCompat comes from
     * provideNotificationManagerCompat.
     */
    @Provides
    @Singleton
    internal fun providePushNotificationManager(
        application: ComponentApplication,
        resources: Resources,
        notificationManagerCompat: NotificationManagerCompat
    ) = IssueNotifier(application, resources, notificationManagerCompat)

    /**
     * NotificationManagerCompat.from wraps the system notification service for the given context.
     */
    @Provides
    @Singleton
    internal fun provideNotificationManagerCompat(application: ComponentApplication): NotificationManagerCompat =
        NotificationManagerCompat.from(application)

    /**
     * The flags read from the shared ConfigurationRepository singleton.
     */
    @Provides
    @Singleton
    internal fun providePaymentMethodsInteractor(configurationRepository: ConfigurationRepository): ConfigurationFlags =
        ConfigurationFlagsImpl(configurationRepository)

    /**
     * No return type is declared, so the binding key is the concrete Auth0RemoteIdFormatter class.
     */
    @Provides
    @Singleton
    internal fun provideAuth0RemoteIdFormatter() = Auth0RemoteIdFormatter()

    /**
     * This is bound as PassthroughRemoteIdFormatter, the inferred type, regardless of the method
     * name.
     */
    @Provides
    @Singleton
    internal fun provideGigyaRemoteIdFormatter() = PassthroughRemoteIdFormatter()

    /**
     * This is bound as IdentityRemoteIdFormatter, the inferred type.
     */
    @Provides
    @Singleton
    internal fun provideFhRemoteIdFormatter() = IdentityRemoteIdFormatter()

    /**
     * This is bound as DefaultRemoteIdFormatter, the inferred type. Because each of the four
     * formatters has its own key, they never conflict.
     */
    @Provides
    @Singleton
    internal fun provideUnknownRemoteIdFormatter() = DefaultRemoteIdFormatter()

    /**
     * As with FirebaseNaturalLanguage, this caches the default-app instance returned by
     * getInstance.
     */
    @Provides
    @Singleton
    internal fun provideFirebaseRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

    /**
     * UserRepositoryImpl receives the unqualified binding, so user data lives in
     * "calnovo_sdk_prefs", not in the "calnovo_user_prefs" file.
     */
    @Provides
    @Singleton
    fun provideUserRepository(sharedPreferences: SharedPreferences): UserRepository =
        UserRepositoryImpl(sharedPreferences)
}
