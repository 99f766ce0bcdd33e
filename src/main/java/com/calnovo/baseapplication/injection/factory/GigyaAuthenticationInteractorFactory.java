/*
 * Supplies the signup interactor from a single sign-up API dependency. get() fetches the API from
 * its provider, and the static method then asks the module to build the interactor. If the module
 * returns null, it throws a NullPointerException with the stated message.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.authentication.gigya.SignupInteractor;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.network.api.SignUpApi;

public final class GigyaAuthenticationInteractorFactory implements Provider {
    /**
     * Module holding the provides method. It is fixed at construction and reused for every get()
     * call.
     */
    private final AuthenticationModule3 module;
    private final Provider<SignUpApi> gigyaZenithAuthenticationServiceProvider;

    public GigyaAuthenticationInteractorFactory
            (AuthenticationModule3 module,
             Provider<SignUpApi>
                     gigyaZenithAuthenticationServiceProvider) {
        this.module = module;
        this.gigyaZenithAuthenticationServiceProvider =
                gigyaZenithAuthenticationServiceProvider;
    }

    public static GigyaAuthenticationInteractorFactory create(
            AuthenticationModule3 module,
            Provider<SignUpApi>
                    gigyaZenithAuthenticationServiceProvider) {
        return new GigyaAuthenticationInteractorFactory(module,
                gigyaZenithAuthenticationServiceProvider);
    }

    public static SignupInteractor provideGigyaAuthenticationInteractor$app_release(
                         AuthenticationModule3 instance,
                         SignUpApi
                                 gigyaZenithAuthenticationService) {
        // The message names the rule being enforced: a provides method not marked nullable must
        // not return null.
        return Preconditions.checkNotNull(instance
                        .provideGigyaAuthenticationInteractor$app_release(gigyaZenithAuthenticationService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SignupInteractor get() {
        return provideGigyaAuthenticationInteractor$app_release(module,
                gigyaZenithAuthenticationServiceProvider.get());
    }
}
