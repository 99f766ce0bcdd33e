/*
 * Lists what the application-wide graph hands out, plus the two member-injection entry points.
 * DaggerApplicationComponent implements it: each binding method returns one instance cached per
 * component, so repeated calls give the same object, while getAndroidResourceBaseComponent and
 * getConfigurationBaseComponent return new small views over those same cached objects. Bindings
 * are built on first request and pull in their own dependencies then, so the first call to a
 * method can do far more work than later calls.
 */
package com.calnovo.baseapplication.injection.component

import com.calnovo.baseapplication.app.base.ComponentApplication
import com.calnovo.baseapplication.archive.ArchiveSyncService
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker
import com.calnovo.baseapplication.signin.AuthConfiguration
import com.calnovo.baseapplication.autodelete.SettingItemsProvider
import com.calnovo.baseapplication.base.presentation.activity.BaseActivity
import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter
import com.calnovo.baseapplication.environment.EnvironmentProvider
import com.calnovo.baseapplication.analytics.Tracker
import com.calnovo.baseapplication.logging.ErrorReporter
import com.calnovo.baseapplication.settings.ReaderService
import com.calnovo.baseapplication.settings.ReaderSettings
import com.calnovo.baseapplication.presentation.notification.IssueNotifier
import com.calnovo.baseapplication.device.info.SystemInfo
import com.calnovo.baseapplication.home.domain.service.RefreshServiceConnection
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.AndroidResourceBaseComponent
import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository
import com.calnovo.baseapplication.library.domain.LibrarySyncController
import com.calnovo.baseapplication.remoteid.format.Auth0RemoteIdFormatter
import com.calnovo.baseapplication.remoteid.format.DefaultRemoteIdFormatter
import com.calnovo.baseapplication.remoteid.format.IdentityRemoteIdFormatter
import com.calnovo.baseapplication.remoteid.format.PassthroughRemoteIdFormatter
import com.calnovo.baseapplication.domain.SharingInteractor
import com.calnovo.baseapplication.domain2.ThirdPartyLicensesProvider
import com.calnovo.baseapplication.domain2.TimeRepository
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.sdk.domain.repository.ConnectivityRepository
import com.calnovo.sdk.domain.repository.UserRepository
import app.network.api.AccessApi
import app.network.api.AccountApi
import app.network.api.ArticlesApi
import app.network.api.NewsstandApi
import app.network.api.PaymentApi
import app.network.api.SignUpApi
import app.network.api.SubscriptionApi
import app.network.api.UserApi
import app.network.api.VersionService
import app.paywall.config.ConfigurationRepository
import app.paywall.config.DeviceLocaleProvider
import app.paywall.config.resources.ResourceProvider
import app.paywall.config.user.UserPreferences
import app.di.ServiceMarker
import app.library.store.KeyValueStore
import app.library.store.LibraryIssueStore
import app.library.store.UserStore
import payments.interactors.ConfigurationFlags
import analytics.tracking.AnalyticsTracker
import app.sharing.origin.OriginRepository
import app.coroutine.CoroutineDispatchers
import app.ui.log.LogSink
import javax.inject.Named
import javax.inject.Singleton

/**
 * Application-wide singleton component exposing the shared dependencies.
 */
@Singleton
interface ApplicationComponent {

  /**
   * Fills the injectable members of the application object, so it must run before anything reads
   * them.
   */
  fun inject(app: CalnovoApplication)

  /**
   * Takes BaseActivity, so only members declared on that class are filled, not those added by
   * subclasses.
   */
  fun inject(context: BaseActivity)

  /**
   * Exposes the application instance to components and classes that depend on this one.
   */
  fun app(): ComponentApplication

  /**
   * Returns the event tracker that the archive, sharing and auth tracking bindings were also built
   * with.
   */
  fun calnovoAnalyticsRepository(): EventTracker

  /**
   * Built from the application context only.
   */
  fun provideAppInformationRepository(): SystemInfo

  /**
   * Needs nothing but the application module.
   */
  fun provideErrorLogRepository(): ErrorReporter

  /**
   * The Retrofit adapter is built with this same LogSink, so every Retrofit-based API logs through
   * it.
   */
  fun provideCalnovoLoggerRepository(): LogSink

  /**
   * The four remote id formatters are separate types, so each is requested by its own type rather
   * than by a name.
   */
  fun provideUnknownRemoteIdFormatter(): DefaultRemoteIdFormatter

  fun provideGigyaRemoteIdFormatter(): PassthroughRemoteIdFormatter

  fun provideAuth0RemoteIdFormatter(): Auth0RemoteIdFormatter

  fun provideFhRemoteIdFormatter(): IdentityRemoteIdFormatter

  /**
   * Backed by one database helper that the user store and the key-value store also use.
   */
  fun newsstandsDatabaseRepository(): LibraryIssueStore

  fun authenticationDatabaseRepository(): UserStore

  /**
   * Reader settings are built on this same instance.
   */
  fun calnovoSdkRepository(): ReaderService

  /**
   * Built from user preferences, configuration and the content resolver; the analytics, archive,
   * tracking and recommendations bindings share this instance.
   */
  fun userManagerRepository(): UserPreferences

  /**
   * Reads the application-module SharedPreferences, not the user or session preferences.
   */
  fun userRepository(): UserRepository

  fun pushNotificationManager(): IssueNotifier

  fun authenticationBackendRepository(): AccountApi

  /**
   * Of the three Integer ids, only the directory id reaches this API.
   */
  fun gigyaZenithAuthenticationApiRepository(): SignUpApi

  /**
   * Built from the Retrofit adapter with no id.
   */
  fun auth0AuthenticationApiRepository(): UserApi

  fun fulfillmentApiRepository(): SubscriptionApi

  /**
   * Receives the project and application ids but not the directory id.
   */
  fun commerceApiRepository(): PaymentApi

  /**
   * The archive network API and the ArticlesRepository binding are built on this same instance.
   */
  fun newsstandsBackendRepository(): NewsstandApi

  /**
   * Receives only the project id.
   */
  fun entitlementApiRepository(): AccessApi

  fun authenticationConfigurationInteractor(): AuthConfiguration

  /**
   * Built from the user manager and the event tracker.
   */
  fun trackingInteractor(): AuthAnalyticsTracker

  /**
   * ArticlesApi has two bindings here, told apart only by this name. Renaming or dropping the
   * qualifier on either side makes the two requests ambiguous.
   */
  @Named("ArticlesRepository")
  fun articlesRepository(): ArticlesApi

  /**
   * Combines Android Resources with Firebase remote config; nine other bindings read it.
   */
  fun configurationRepository(): ConfigurationRepository

  /**
   * Built from Android Resources only, like timeRepository and thirdPartyLicenseRepository.
   */
  fun countriesRepository(): DeviceLocaleProvider

  fun provideNewsstandConverter(): NewsstandsConverter

  /**
   * This is the second ArticlesApi binding. It must keep a name different from
   * "ArticlesRepository".
   */
  @Named("NewsRepository")
  fun newsRepository(): ArticlesApi

  /**
   * Reads configuration only.
   */
  fun providesPaymentMethodsInteractor(): ConfigurationFlags

  fun resourcesRepository(): ResourceProvider

  /**
   * Built from the application context and user preferences.
   */
  fun syncLibraryServiceRepository(): LibrarySyncController

  /**
   * The only binding built from the connectivity module.
   */
  fun connectivityServiceConnection(): RefreshServiceConnection

  fun connectivityRepository(): ConnectivityRepository

  fun libraryConfigurationRepository(): LibraryConfigurationRepository

  /**
   * Its first request also builds the archive network API, the newsstand store, the event tracker
   * and the user manager.
   */
  fun archiveInteractor(): ArchiveSyncService

  /**
   * The implementation unboxes the provided Integer, so callers always receive a primitive.
   */
  @Named("directoryId")
  fun getDirectoryId(): Int

  /**
   * The string must match the qualifier used where this Int is provided exactly, including case.
   */
  @Named("projectId")
  fun getProjectId(): Int

  /**
   * Like the other Int ids, this needs its exact qualifier; mixing up names silently swaps the
   * values.
   */
  @Named("applicationId")
  fun getApplicationId(): Int

  /**
   * Built from user preferences only.
   */
  fun sharingConfigurationRepository(): OriginRepository

  /**
   * Built from the user manager; RecommendationSource hands out the same instance.
   */
  fun recommendationsRepository(): AnalyticsTracker

  /**
   * Built from the reflection manager, configuration, sharing origins and the event tracker.
   */
  fun provideSharingRepositoryInteractor(): SharingInteractor

  fun thirdPartyLicenseRepository(): ThirdPartyLicensesProvider

  fun timeRepository(): TimeRepository

  /**
   * Shares the database helper with the newsstand and user stores.
   */
  fun projectConfigurationRepository(): KeyValueStore

  fun provideCoroutineDispatchers(): CoroutineDispatchers

  /**
   * Hands out the resource base component from the application graph to callers that need it.
   */
  fun getAndroidResourceBaseComponent(): AndroidResourceBaseComponent

  /**
   * Built from configuration, the content resolver, user preferences and the instance
   * calnovoSdkRepository returns.
   */
  fun readerConfigurationRepository(): ReaderSettings

  fun provideAnalyticsTrackerManager(): Tracker

  /**
   * Exposes the ServiceMarker binding under a component-style name; the returned type is what
   * binds it.
   */
  fun getConfigurationBaseComponent(): ServiceMarker

  /**
   * Built from the version module's VersionApi, not from the Retrofit adapter.
   */
  fun provideVersionService(): VersionService

  fun provideEnvironmentRepository(): EnvironmentProvider

  /**
   * Adding or removing a provision method here changes what dependent components can see from the
   * application graph.
   */
  fun settingsConfigurationInteractor(): SettingItemsProvider
}
