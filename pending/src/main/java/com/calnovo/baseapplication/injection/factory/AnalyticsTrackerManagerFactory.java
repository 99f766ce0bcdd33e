package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.reflection.ReflectionManager;
import com.calnovo.baseapplication.common.analytics.tracker.AnalyticsTrackerManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.paywall.config.ConfigurationRepository;
import lib.base.common.domain.repository.user.UserManagerRepository;

/**
 * Use this factory to create the Analytics Tracker Manager.
 */
public final class AnalyticsTrackerManagerFactory implements Provider {
    private final AppModule module;
    private final Provider<UserManagerRepository> userManagerRepositoryProvider;
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    private final Provider<ReflectionManager> reflectionManagerProvider;

    /**
     * Only stores the providers, so constructing the factory triggers no repository or reflection
     * setup.
     */
    public AnalyticsTrackerManagerFactory(AppModule module,
                                          Provider<UserManagerRepository> userManagerRepositoryProvider,
                                          Provider<ConfigurationRepository>
                                                  configurationRepositoryProvider,
                                          Provider<ReflectionManager>
                                                  reflectionManagerProvider) {
        this.module = module;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.reflectionManagerProvider = reflectionManagerProvider;
    }

    /**
     * Mirrors the constructor; wiring code must pass the providers in this same order.
     */
    public static AnalyticsTrackerManagerFactory create(AppModule module,
                                                        Provider<UserManagerRepository>
                                                                userManagerRepositoryProvider,
                                                        Provider<ConfigurationRepository>
                                                                configurationRepositoryProvider,
                                                        Provider<ReflectionManager>
                                                                reflectionManagerProvider) {
        return new AnalyticsTrackerManagerFactory(module, userManagerRepositoryProvider,
                configurationRepositoryProvider, reflectionManagerProvider);
    }

    /**
     * Static variant for callers that already hold the three dependencies.
     */
    public static AnalyticsTrackerManager providesAnalyticsTrackerManager$app_release(
            AppModule instance, UserManagerRepository userManagerRepository,
            ConfigurationRepository configurationRepository,
            ReflectionManager reflectionManager) {
        // The three arguments must stay in the module's declared order; a null return throws with
        // this message instead of propagating.
        return Preconditions.checkNotNull(instance.providesAnalyticsTrackerManager$app_release(userManagerRepository,
                configurationRepository, reflectionManager),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public AnalyticsTrackerManager get() {
        return providesAnalyticsTrackerManager$app_release(module,
                userManagerRepositoryProvider.get(),
                configurationRepositoryProvider.get(),
                reflectionManagerProvider.get());
    }
}
