package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.account.domain.interactor.PartialSignUpInteractor;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import lib.base.service.AuthenticationService;
import lib.base.service.NewsstandApi;

/**
 * Use this factory to create the Partial Sign Up Interactor.
 */
public final class PartialSignUpInteractorFactory implements Provider {
    private final PartialSignUpModule module;
    private final Provider<NewsstandApi> newsstandsServiceProvider;
    private final Provider<AuthenticationService> authenticationServiceProvider;

    /**
     * The providers are stored unresolved; no service is obtained until get() is called.
     */
    public PartialSignUpInteractorFactory(PartialSignUpModule module,
                                          Provider<NewsstandApi> newsstandsServiceProvider,
                                          Provider<AuthenticationService> authenticationServiceProvider) {
        this.module = module;
        this.newsstandsServiceProvider = newsstandsServiceProvider;
        this.authenticationServiceProvider = authenticationServiceProvider;
    }

    public static PartialSignUpInteractorFactory create(PartialSignUpModule module,
                                                        Provider<NewsstandApi>
                                                                newsstandsServiceProvider,
                                                        Provider<AuthenticationService>
                                                                authenticationServiceProvider) {
        return new PartialSignUpInteractorFactory(module,newsstandsServiceProvider,
                authenticationServiceProvider);
    }

    public static PartialSignUpInteractor providePartialSignUpInteractor(
            PartialSignUpModule instance,
            NewsstandApi newsstandsService,
            AuthenticationService authenticationService) {
        // The static form lets callers build the interactor from ready instances without creating
        // a factory or any providers.
        return Preconditions.checkNotNull(instance.providePartialSignUpInteractor
                (newsstandsService, authenticationService),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PartialSignUpInteractor get() {
        return providePartialSignUpInteractor(module, newsstandsServiceProvider.get(),
                authenticationServiceProvider.get());
    }
}
