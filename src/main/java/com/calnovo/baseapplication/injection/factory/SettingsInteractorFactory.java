/*
 * Assembles an AppStateInteractor from eight dependencies (user store, user preferences, system
 * info, setting items, event tracker, connectivity, configuration and log sink) through
 * SettingsModule. The constructor only stores the module and the eight providers; no dependency is
 * resolved until get(), which calls each provider once, in field order, and passes the results to
 * the static provide method. That method forwards them to the module and turns a null result into
 * a NullPointerException. No interactor is retained, so every get() yields whatever the module
 * builds from freshly resolved inputs.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.autodelete.AppStateInteractor;
import com.calnovo.baseapplication.autodelete.SettingItemsProvider;
import com.calnovo.baseapplication.device.info.SystemInfo;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import app.library.store.UserStore;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;
import app.ui.log.LogSink;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsInteractorFactory implements Provider<AppStateInteractor> {
  private final SettingsModule module;

  private final Provider<UserStore> authenticationDatabaseRepositoryProvider;

  private final Provider<UserPreferences> userManagerRepositoryProvider;

  private final Provider<SystemInfo> appInformationRepositoryProvider;

  private final Provider<SettingItemsProvider> settingsConfigurationInteractorProvider;

  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  private final Provider<LogSink> calnovoLoggerRepositoryProvider;

  /**
   * Arguments are positional: create, the constructor and provideSettingsInteractor take the same
   * eight dependencies in the same order, so adding or removing one means updating all three
   * signatures and the calls between them.
   */
  public SettingsInteractorFactory(SettingsModule module,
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

  /**
   * Static entry point equivalent to the constructor; it adds no validation of the providers it
   * receives.
   */
  public static SettingsInteractorFactory create(SettingsModule module,
      Provider<UserStore> authenticationDatabaseRepositoryProvider,
      Provider<UserPreferences> userManagerRepositoryProvider,
      Provider<SystemInfo> appInformationRepositoryProvider,
      Provider<SettingItemsProvider> settingsConfigurationInteractorProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<LogSink> calnovoLoggerRepositoryProvider) {
    return new SettingsInteractorFactory(module, authenticationDatabaseRepositoryProvider, userManagerRepositoryProvider, appInformationRepositoryProvider, settingsConfigurationInteractorProvider, calnovoAnalyticsRepositoryProvider, connectivityRepositoryProvider, configurationRepositoryProvider, calnovoLoggerRepositoryProvider);
  }

  /**
   * Takes already resolved values, so it can build the interactor without any providers; the
   * message on the null check states the contract that the module method must not return null.
   */
  public static AppStateInteractor provideSettingsInteractor(SettingsModule instance,
      UserStore authenticationDatabaseRepository, UserPreferences userManagerRepository,
      SystemInfo appInformationRepository, SettingItemsProvider settingsConfigurationInteractor,
      EventTracker calnovoAnalyticsRepository, ConnectivityRepository connectivityRepository,
      ConfigurationRepository configurationRepository, LogSink calnovoLoggerRepository) {
    return Preconditions.checkNotNull(instance.provideSettingsInteractor(authenticationDatabaseRepository, userManagerRepository, appInformationRepository, settingsConfigurationInteractor, calnovoAnalyticsRepository, connectivityRepository, configurationRepository, calnovoLoggerRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppStateInteractor get() {
    // All eight providers are invoked before the module runs, left to right, and an exception from
    // any of them stops the call before the module is reached or the later providers are asked.
    return provideSettingsInteractor(module, authenticationDatabaseRepositoryProvider.get(), userManagerRepositoryProvider.get(), appInformationRepositoryProvider.get(), settingsConfigurationInteractorProvider.get(), calnovoAnalyticsRepositoryProvider.get(), connectivityRepositoryProvider.get(), configurationRepositoryProvider.get(), calnovoLoggerRepositoryProvider.get());
  }
}
