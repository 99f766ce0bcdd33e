/*
 * Produces an AppStateInteractor through NavigationListModule's provideSettingsInteractor from
 * eight dependencies. They are a user store, user preferences, system info, a setting-items
 * provider, an event tracker, a connectivity repository, a ConfigurationRepository and a log sink.
 * The constructor and create only hold the providers, and get() resolves all eight in that order.
 * It then passes them to the static provide method, which calls the module and rejects a null
 * result. Each get() stands on its own: one call means eight lookups and one module call.
 */
package com.calnovo.baseapplication.injection.factory;

import app.ui.log.LogSink;
import app.library.store.UserStore;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;
import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import com.calnovo.baseapplication.autodelete.SettingItemsProvider;
import com.calnovo.baseapplication.device.info.SystemInfo;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsInteractorFactory2 implements Provider<AppStateInteractor> {
  /**
   * The single module instance that every get() calls through. It is fixed once the factory is
   * constructed.
   */
  private final NavigationListModule module;

  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<SystemInfo> appInformationRepositoryProvider;

  private final Provider<SettingItemsProvider> settingsConfigurationInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<LogSink> calnovoLoggerRepositoryProvider;

  /**
   * Takes nine parameters: the module first, then the eight providers in the order get() resolves
   * them. The references are stored unchanged, and none of them is called or null-checked.
   */
  public SettingsInteractorFactory2(NavigationListModule module,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<SystemInfo> appInformationRepositoryProvider,
      Provider<SettingItemsProvider> settingsConfigurationInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LogSink> calnovoLoggerRepositoryProvider) {
    this.module = module;
    this.authenticationDatabaseRepositoryProvider = authenticationDatabaseRepositoryProvider;
    this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    this.appInformationRepositoryProvider = appInformationRepositoryProvider;
    this.settingsConfigurationInteractorProvider = settingsConfigurationInteractorProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.calnovoLoggerRepositoryProvider = calnovoLoggerRepositoryProvider;
  }

  @Override
  public AppStateInteractor get() {
    // The argument expressions run top to bottom before the module is called. For example, three
    // calls to get() mean 24 provider lookups and three module calls. A throwing provider stops
    // the remaining lookups for that call, so the module is not reached.
    return provideSettingsInteractor(
        module,
        authenticationDatabaseRepositoryProvider.get(),
        userManagerRepositoryProvider.get(),
        appInformationRepositoryProvider.get(),
        settingsConfigurationInteractorProvider.get(),
        calnovoAnalyticsRepositoryProvider.get(),
        connectivityRepositoryProvider.get(),
        configurationRepositoryProvider.get(),
        calnovoLoggerRepositoryProvider.get());
  }

  /**
   * Only wraps the constructor, with the same nine parameters in the same order.
   */
  public static SettingsInteractorFactory2 create(NavigationListModule module,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<SystemInfo> appInformationRepositoryProvider,
      Provider<SettingItemsProvider> settingsConfigurationInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LogSink> calnovoLoggerRepositoryProvider) {
    return new SettingsInteractorFactory2(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, appInformationRepositoryProvider, settingsConfigurationInteractorProvider, calnovoAnalyticsRepositoryProvider, connectivityRepositoryProvider, configurationRepositoryProvider, calnovoLoggerRepositoryProvider);
  }

  /**
   * get() uses this static entry point. It adds nothing beyond the null check on the module's
   * return, and the eight inputs reach the module exactly as passed.
   */
  public static AppStateInteractor provideSettingsInteractor(NavigationListModule module,
      UserStore authenticationDatabaseRepository, UserPreferences userManagerRepository,
      SystemInfo appInformationRepository, SettingItemsProvider settingsConfigurationInteractor,
      EventTracker calnovoAnalyticsRepository, ConnectivityRepository connectivityRepository,
      ConfigurationRepository configurationRepository, LogSink calnovoLoggerRepository) {
    // checkNotNull hands back the module's interactor unchanged when it is non-null. Otherwise it
    // throws NullPointerException with the stated message.
    return Preconditions.checkNotNull(module.provideSettingsInteractor(authenticationDatabaseRepository, userManagerRepository, appInformationRepository, settingsConfigurationInteractor, calnovoAnalyticsRepository, connectivityRepository, configurationRepository, calnovoLoggerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
