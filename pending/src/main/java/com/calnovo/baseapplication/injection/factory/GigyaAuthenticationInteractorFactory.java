package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.account.domain.interactor.GigyaAuthenticationInteractor;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import lib.base.service.GigyaZenithAuthenticationService;

public final class GigyaAuthenticationInteractorFactory implements Provider {
    private final GigyaModule2 module;
    private final Provider<GigyaZenithAuthenticationService> gigyaZenithAuthenticationServiceProvider;

    /**
     * Stores the provider unresolved, so the service is not created at construction.
     */
    public GigyaAuthenticationInteractorFactory
            (GigyaModule2 module,
             Provider<GigyaZenithAuthenticationService>
                     gigyaZenithAuthenticationServiceProvider) {
        this.module = module;
        this.gigyaZenithAuthenticationServiceProvider =
                gigyaZenithAuthenticationServiceProvider;
    }

    public static GigyaAuthenticationInteractorFactory create(
            GigyaModule2 module,
            Provider<GigyaZenithAuthenticationService>
                    gigyaZenithAuthenticationServiceProvider) {
        return new GigyaAuthenticationInteractorFactory(module,
                gigyaZenithAuthenticationServiceProvider);
    }

    /**
     * Static form taking the authentication service instance directly.
     */
    public static GigyaAuthenticationInteractor provideGigyaAuthenticationInteractor$app_release(
                         GigyaModule2 instance,
                         GigyaZenithAuthenticationService
                                 gigyaZenithAuthenticationService) {
        // A null interactor from the module causes a NullPointerException with this message rather
        // than an injected null.
        return Preconditions.checkNotNull(instance
                        .provideGigyaAuthenticationInteractor$app_release(gigyaZenithAuthenticationService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public GigyaAuthenticationInteractor get() {
        return provideGigyaAuthenticationInteractor$app_release(module,
                gigyaZenithAuthenticationServiceProvider.get());
    }
}
