/*
 * Builds the analytics tracker from three dependencies drawn from their providers, with the
 * application module doing the construction. The constructor and create() only store the module
 * and the providers, so nothing is resolved until get(). Each get() call asks every provider for a
 * value, in field order, and passes the three values to the static method. That method delegates
 * to the module and rejects a null result with a NullPointerException. No result is cached here,
 * so repeated get() calls reach the module each time.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.reflection.ReflectionManager;
import com.calnovo.baseapplication.analytics.Tracker;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;

/**
 * Use this factory to create the Analytics Tracker Manager.
 */
public final class AnalyticsTrackerManagerFactory implements Provider {
    /**
     * Module whose provides method does the actual construction. A null module is not caught at
     * construction and fails only at get(), with a NullPointerException from the instance call.
     */
    private final AppModule module;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    private final Provider<ReflectionManager> reflectionManagerProvider;

    public AnalyticsTrackerManagerFactory(AppModule module,
                                          Provider<UserPreferences> userManagerRepositoryProvider,
                                          Provider<ConfigurationRepository>
                                                  configurationRepositoryProvider,
                                          Provider<ReflectionManager>
                                                  reflectionManagerProvider) {
        this.module = module;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.reflectionManagerProvider = reflectionManagerProvider;
    }

    public static AnalyticsTrackerManagerFactory create(AppModule module,
                                                        Provider<UserPreferences>
                                                                userManagerRepositoryProvider,
                                                        Provider<ConfigurationRepository>
                                                                configurationRepositoryProvider,
                                                        Provider<ReflectionManager>
                                                                reflectionManagerProvider) {
        return new AnalyticsTrackerManagerFactory(module, userManagerRepositoryProvider,
                configurationRepositoryProvider, reflectionManagerProvider);
    }

    /**
     * Usable without a factory instance by callers that already hold the three dependencies.
     * Because of the null check, those callers can rely on getting a non-null tracker.
     */
    public static Tracker providesAnalyticsTrackerManager$app_release(
            AppModule instance, UserPreferences userManagerRepository,
            ConfigurationRepository configurationRepository,
            ReflectionManager reflectionManager) {
        return Preconditions.checkNotNull(instance.providesAnalyticsTrackerManager$app_release(userManagerRepository,
                configurationRepository, reflectionManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Tracker get() {
        // Dependencies are fetched fresh from the providers on every call, left to right in the
        // order Java evaluates arguments.
        return providesAnalyticsTrackerManager$app_release(module,
                userManagerRepositoryProvider.get(),
                configurationRepositoryProvider.get(),
                reflectionManagerProvider.get());
    }
}
