/*
 * Builds CalnovoProPreferences when asked. get() resolves the user repository, the connectivity
 * repository, the engine and the event tracker, in that order. It hands them to the static
 * provideCalnovoPreferences, which calls the module and rejects a null result. No instance is
 * stored, so each get() repeats the resolution.
 */
package com.calnovo.sdk.presentation.dagger.module;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.sdk.CalnovoProEngine;
import com.calnovo.sdk.CalnovoProPreferences;
import com.calnovo.sdk.domain.repository.ConnectivityRepository;
import com.calnovo.sdk.domain.repository.UserRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds CalnovoProPreferences from the user, connectivity, engine and event tracker dependencies.
 * CalnovoContentFactory takes this type, so the graph runs from engine to preferences to content to
 * reader.
 */
public final class ApplicationModule_ProvideCalnovoPreferencesFactory implements Provider<CalnovoProPreferences> {
  /**
   * The module whose provideCalnovoPreferences does the construction.
   */
  private final ApplicationModule module;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ConnectivityRepository> connectivityRepositoryProvider;

  private final Provider<CalnovoProEngine> calnovoProEngineProvider;

  /**
   * Typed EventTracker, the same binding type that the auth and reader factories take.
   */
  private final Provider<EventTracker> calnovoAnalyticsRepositoryProvider;

  public ApplicationModule_ProvideCalnovoPreferencesFactory(
      ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoProEngine> calnovoProEngineProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    this.module = module;
    this.userRepositoryProvider = userRepositoryProvider;
    this.connectivityRepositoryProvider = connectivityRepositoryProvider;
    this.calnovoProEngineProvider = calnovoProEngineProvider;
    this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
  }

  /**
   * Resolving calnovoProEngineProvider here may build a whole CalnovoProEngine, unless that binding is
   * scoped elsewhere.
   */
  @Override
  public CalnovoProPreferences get() {
    // Arguments are resolved left to right, so the engine is built only after both repositories
    // have resolved. A throw from any Provider stops the chain before the module is called.
    return provideCalnovoPreferences(module, userRepositoryProvider.get(), connectivityRepositoryProvider.get(), calnovoProEngineProvider.get(), calnovoAnalyticsRepositoryProvider.get());
  }

  /**
   * Stores the Providers without calling them.
   */
  public static ApplicationModule_ProvideCalnovoPreferencesFactory create(ApplicationModule module,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ConnectivityRepository> connectivityRepositoryProvider,
      Provider<CalnovoProEngine> calnovoProEngineProvider,
      Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
    return new ApplicationModule_ProvideCalnovoPreferencesFactory(module, userRepositoryProvider, connectivityRepositoryProvider, calnovoProEngineProvider, calnovoAnalyticsRepositoryProvider);
  }

  /**
   * Null-checks only the module's result; the four arguments are passed through as given.
   */
  public static CalnovoProPreferences provideCalnovoPreferences(ApplicationModule instance,
      UserRepository userRepository, ConnectivityRepository connectivityRepository,
      CalnovoProEngine calnovoProEngine, EventTracker calnovoAnalyticsRepository) {
    return Preconditions.checkNotNull(instance.provideCalnovoPreferences(userRepository, connectivityRepository, calnovoProEngine, calnovoAnalyticsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
