/*
 * Provides the NotificationPreferencesSource by resolving four dependencies (user preferences, the
 * account API, the event tracker and the configuration repository) and passing them to
 * NavigationListModule. get resolves each provider once and delegates to the static helper, which
 * calls the module and rejects a null result. The constructor and create store references only,
 * and no result is kept between get calls.
 */
package com.calnovo.baseapplication.injection.factory;

import app.paywall.config.user.UserPreferences;
import app.network.api.AccountApi;
import com.calnovo.analytics.domain.repository.EventTracker;
import app.paywall.config.ConfigurationRepository;
import com.calnovo.baseapplication.autodelete.NotificationPreferencesSource;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the NotificationPreferencesSource binding through NavigationListModule, even though the class
 * and method names say Interactor. These names must match the module's method name, not the
 * returned type.
 */
public final class NotificationPreferencesInteractorFactory implements Provider<NotificationPreferencesSource> {
    /**
     * Held as a plain object and used as the receiver of every provide call, so every result comes
     * from this one module.
     */
    private final NavigationListModule module;
    private final Provider<UserPreferences> userManagerRepositoryProvider;
    /**
     * Supplies the AccountApi. The field name mentions an authentication service, but the type is
     * what the module receives.
     */
    private final Provider<AccountApi> authenticationServiceProvider;
    private final Provider<EventTracker> analyticsRepositoryProvider;
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;

    /**
     * Stores references only; no provider is invoked here and no argument is checked.
     */
    public NotificationPreferencesInteractorFactory(NavigationListModule module,
                                                    Provider<UserPreferences> userManagerRepositoryProvider,
                                                    Provider<AccountApi> authenticationServiceProvider,
                                                    Provider<EventTracker> analyticsRepositoryProvider,
                                                    Provider<ConfigurationRepository> configurationRepositoryProvider) {
        this.module = module;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
        this.authenticationServiceProvider = authenticationServiceProvider;
        this.analyticsRepositoryProvider = analyticsRepositoryProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
    }

    /**
     * Static twin of the constructor, with the same parameter order.
     */
    public static NotificationPreferencesInteractorFactory create(NavigationListModule module,
                                                                  Provider<UserPreferences> userManagerRepositoryProvider,
                                                                  Provider<AccountApi> authenticationServiceProvider,
                                                                  Provider<EventTracker> analyticsRepositoryProvider,
                                                                  Provider<ConfigurationRepository> configurationRepositoryProvider) {
        return new NotificationPreferencesInteractorFactory(
                module,
                userManagerRepositoryProvider,
                authenticationServiceProvider,
                analyticsRepositoryProvider,
                configurationRepositoryProvider);
    }

    /**
     * Callable with dependencies that are already resolved, so no factory instance is needed. The
     * arguments go to the module in the order received.
     */
    public static NotificationPreferencesSource provideNotificationPreferencesInteractor(NavigationListModule instance,
                                                                                         UserPreferences userManagerRepository,
                                                                                         AccountApi authenticationService,
                                                                                         EventTracker analyticsRepository,
                                                                                         ConfigurationRepository configurationRepository) {
        NotificationPreferencesSource provider = instance.provideNotificationPreferencesInteractor(
                userManagerRepository,
                authenticationService,
                analyticsRepository,
                configurationRepository);
        // A null from the module throws a NullPointerException here with this message, before the
        // value can reach any consumer.
        Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
        return provider;
    }

    @Override
    public NotificationPreferencesSource get() {
        // Each of the four providers is asked once per call, in field order, before the module is
        // invoked.
        return provideNotificationPreferencesInteractor(
                module,
                userManagerRepositoryProvider.get(),
                authenticationServiceProvider.get(),
                analyticsRepositoryProvider.get(),
                configurationRepositoryProvider.get());
    }
}
