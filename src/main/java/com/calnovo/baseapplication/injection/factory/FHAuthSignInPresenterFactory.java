/*
 * Produces the sign-in presenter from a navigator, the configuration repository and an event
 * tracker, with the module doing the construction. The factory only stores the module and the
 * three providers. Each get() resolves every provider once per call, in the order navigator,
 * configuration, tracker, and hands the values to the static method. That method forwards them to
 * the module unchanged and throws a NullPointerException if the module returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.EventTracker;
import com.calnovo.baseapplication.navigation.AppNavigator;
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookSignInPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.paywall.config.ConfigurationRepository;

public final class FHAuthSignInPresenterFactory implements Provider {
    private final FhAuthModule module;
    private final Provider<AppNavigator> navigatorProvider;
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    private final Provider<EventTracker>
            calnovoAnalyticsRepositoryProvider;

    public FHAuthSignInPresenterFactory(FhAuthModule module,
                                        Provider<AppNavigator> navigatorProvider,
                                        Provider<ConfigurationRepository>
                                                configurationRepositoryProvider,
                                        Provider<EventTracker> calnovoAnalyticsRepositoryProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    }

    public static FHAuthSignInPresenterFactory create(FhAuthModule module,
                                                      Provider<AppNavigator> navigatorProvider,
                                                      Provider<ConfigurationRepository>
                                                              configurationRepositoryProvider,
                                                      Provider<EventTracker>
                                                              calnovoAnalyticsRepositoryProvider) {
        return new FHAuthSignInPresenterFactory(module, navigatorProvider,
                configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider);
    }

    /**
     * Static entry point that needs no factory instance. Any caller that already holds the three
     * dependencies gets the same null-checked result as get().
     */
    public static FacebookSignInPresenter provideFHAuthSignInPresenter$app_release(
                         FhAuthModule instance, AppNavigator navigator,
                         ConfigurationRepository configurationRepository,
                         EventTracker calnovoAnalyticsRepository) {
        // Each dependency has a distinct type, so a mix-up in argument order fails at compile time
        // rather than at runtime.
        return Preconditions.checkNotNull(
                instance.provideFHAuthSignInPresenter$app_release(navigator,
                        configurationRepository, calnovoAnalyticsRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FacebookSignInPresenter get() {
        // If a provider throws here, the call stops before the module is reached, so the module is
        // never invoked with a partial set of arguments.
        return provideFHAuthSignInPresenter$app_release(module,
                navigatorProvider.get(), configurationRepositoryProvider.get(),
                calnovoAnalyticsRepositoryProvider.get());
    }
}
