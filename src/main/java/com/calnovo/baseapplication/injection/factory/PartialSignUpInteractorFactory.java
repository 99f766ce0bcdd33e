/*
 * Supplies the user verifier, which the partial sign-up module builds from the newsstand API and
 * the account API. The factory stores the module and two providers. Each get() pulls one value
 * from each provider, newsstand first, and passes both to the static method. That method delegates
 * to the module and throws a NullPointerException if the module returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.authentication.gigya.UserVerifier;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.network.api.AccountApi;
import app.network.api.NewsstandApi;

/**
 * Use this factory to create the Partial Sign Up Interactor.
 */
public final class PartialSignUpInteractorFactory implements Provider {
    private final PartialSignUpModule module;
    /**
     * Source of the newsstand API, which is passed to the module as its first argument.
     */
    private final Provider<NewsstandApi> newsstandsServiceProvider;
    private final Provider<AccountApi> authenticationServiceProvider;

    public PartialSignUpInteractorFactory(PartialSignUpModule module,
                                          Provider<NewsstandApi> newsstandsServiceProvider,
                                          Provider<AccountApi> authenticationServiceProvider) {
        this.module = module;
        this.newsstandsServiceProvider = newsstandsServiceProvider;
        this.authenticationServiceProvider = authenticationServiceProvider;
    }

    public static PartialSignUpInteractorFactory create(PartialSignUpModule module,
                                                        Provider<NewsstandApi>
                                                                newsstandsServiceProvider,
                                                        Provider<AccountApi>
                                                                authenticationServiceProvider) {
        return new PartialSignUpInteractorFactory(module,newsstandsServiceProvider,
                authenticationServiceProvider);
    }

    public static UserVerifier providePartialSignUpInteractor(
            PartialSignUpModule instance,
            NewsstandApi newsstandsService,
            AccountApi authenticationService) {
        // Delegation is one-to-one: the module receives exactly the two values given here, in the
        // same order.
        return Preconditions.checkNotNull(instance.providePartialSignUpInteractor
                (newsstandsService, authenticationService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserVerifier get() {
        // Both providers are queried on every call, and no value from a previous call is reused.
        return providePartialSignUpInteractor(module, newsstandsServiceProvider.get(),
                authenticationServiceProvider.get());
    }
}
