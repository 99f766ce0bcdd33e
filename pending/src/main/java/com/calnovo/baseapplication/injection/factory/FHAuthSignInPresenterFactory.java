package com.calnovo.baseapplication.injection.factory;

import com.calnovo.analytics.domain.repository.AnalyticsRepository;
import com.calnovo.baseapplication.navigation.Navigator;
import com.calnovo.baseapplication.user.presentation.view.custom.FHAuthSignInPresenter;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.paywall.config.ConfigurationRepository;

/**
 * Supplies the sign-in presenter from a module whose name refers to sign-up; the provide method on
 * that module is the one invoked.
 */
public final class FHAuthSignInPresenterFactory implements Provider {
    private final FhAuthModule module;
    private final Provider<Navigator> navigatorProvider;
    private final Provider<ConfigurationRepository> configurationRepositoryProvider;
    private final Provider<AnalyticsRepository>
            calnovoAnalyticsRepositoryProvider;

    /**
     * Only stores the providers; the navigator is not created until get().
     */
    public FHAuthSignInPresenterFactory(FhAuthModule module,
                                        Provider<Navigator> navigatorProvider,
                                        Provider<ConfigurationRepository>
                                                configurationRepositoryProvider,
                                        Provider<AnalyticsRepository> calnovoAnalyticsRepositoryProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
        this.configurationRepositoryProvider = configurationRepositoryProvider;
        this.calnovoAnalyticsRepositoryProvider = calnovoAnalyticsRepositoryProvider;
    }

    public static FHAuthSignInPresenterFactory create(FhAuthModule module,
                                                      Provider<Navigator> navigatorProvider,
                                                      Provider<ConfigurationRepository>
                                                              configurationRepositoryProvider,
                                                      Provider<AnalyticsRepository>
                                                              calnovoAnalyticsRepositoryProvider) {
        return new FHAuthSignInPresenterFactory(module, navigatorProvider,
                configurationRepositoryProvider, calnovoAnalyticsRepositoryProvider);
    }

    /**
     * Static form for callers holding a navigator, configuration and analytics repository
     * directly.
     */
    public static FHAuthSignInPresenter provideFHAuthSignInPresenter$app_release(
                         FhAuthModule instance, Navigator navigator,
                         ConfigurationRepository configurationRepository,
                         AnalyticsRepository calnovoAnalyticsRepository) {
        // Argument order must match the module method; a null presenter throws here with this
        // message.
        return Preconditions.checkNotNull(
                instance.provideFHAuthSignInPresenter$app_release(navigator,
                        configurationRepository, calnovoAnalyticsRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public FHAuthSignInPresenter get() {
        return provideFHAuthSignInPresenter$app_release(module,
                navigatorProvider.get(), configurationRepositoryProvider.get(),
                calnovoAnalyticsRepositoryProvider.get());
    }
}
