/*
 * Assembles a SignInInteractor from an AuthConfiguration, a GigyaApi client, a SignupInteractor, a
 * CommonSignInInteractor and a String, all resolved from providers and handed to
 * AuthenticationModule3 in that order. Nothing is looked up when the factory is built. get()
 * resolves the five values and passes them to the static provide method, which calls the module
 * and raises NullPointerException on a null result. Callers already holding the five values can
 * use that static method and skip the providers entirely.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.signin.AuthConfiguration;
import com.calnovo.baseapplication.authentication.gigya.SignupInteractor;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import app.network.api.GigyaApi;

/**
 * Builds a SignInInteractor through AuthenticationModule3. The sign-in type arrives as a plain String
 * provider, so whichever String binding is wired in decides it; nothing here checks its value.
 */
public final class SignInUseCaseFactory2 implements Provider<SignInInteractor> {
    private final AuthenticationModule3 module;
    private final Provider<AuthConfiguration> authenticationConfigurationInteractorProvider;
    private final Provider<GigyaApi> gigyaAuthenticationServiceProvider;
    /**
     * Supplies the SignupInteractor passed third to the module.
     */
    private final Provider<SignupInteractor> giguaAuthenticationInteractorProvider;
    private final Provider<CommonSignInInteractor> commonSignInInteractorProvider;
    /**
     * Resolved last in get(), after the four interactor and service providers.
     */
    private final Provider<String> signInTypeProvider;

    /**
     * Only copies references; a null module or provider is not detected until get() dereferences
     * it.
     */
    public SignInUseCaseFactory2(AuthenticationModule3 module,
                                 Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
                                 Provider<GigyaApi> gigyaAuthenticationServiceProvider,
                                 Provider<SignupInteractor> giguaAuthenticationInteractorProvider,
                                 Provider<CommonSignInInteractor> commonSignInInteractorProvider, Provider<String> signInTypeProvider) {
        this.module = module;
        this.authenticationConfigurationInteractorProvider =
                authenticationConfigurationInteractorProvider;
        this.gigyaAuthenticationServiceProvider = gigyaAuthenticationServiceProvider;
        this.giguaAuthenticationInteractorProvider = giguaAuthenticationInteractorProvider;
        this.commonSignInInteractorProvider = commonSignInInteractorProvider;
        this.signInTypeProvider = signInTypeProvider;
    }

    /**
     * Equivalent to the constructor, with the same argument order.
     */
    public static SignInUseCaseFactory2 create(
            AuthenticationModule3 module,
            Provider<AuthConfiguration> authenticationConfigurationInteractorProvider,
            Provider<GigyaApi> gigyaAuthenticationServiceProvider,
            Provider<SignupInteractor> giguaAuthenticationInteractorProvider,
            Provider<CommonSignInInteractor> commonSignInInteractorProvider,
            Provider<String> signInTypeProvider) {
        return new SignInUseCaseFactory2(module, authenticationConfigurationInteractorProvider, gigyaAuthenticationServiceProvider, giguaAuthenticationInteractorProvider,
                commonSignInInteractorProvider, signInTypeProvider);
    }

    public static SignInInteractor provideSignInUseCase$app_release(
            AuthenticationModule3 instance,
            AuthConfiguration authenticationConfigurationInteractor,
            GigyaApi gigyaAuthenticationService,
            SignupInteractor giguaAuthenticationInteractor,
            CommonSignInInteractor commonSignInInteractor, String signInType) {
        // Forwards the five values unchanged in parameter order; only the module's return is
        // checked, and a null there becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideSignInUseCase$app_release(
                authenticationConfigurationInteractor, gigyaAuthenticationService, giguaAuthenticationInteractor, commonSignInInteractor, signInType), "Cannot return null from a " +
                "non-@Nullable @Provides method");
    }

    @Override
    public SignInInteractor get() {
        // Makes five provider lookups per call, left to right; two calls mean ten lookups and two
        // module calls, since nothing is cached. If a provider throws, the providers after it are
        // skipped.
        return provideSignInUseCase$app_release(module,
                authenticationConfigurationInteractorProvider.get(),
                gigyaAuthenticationServiceProvider.get(), giguaAuthenticationInteractorProvider.get(), commonSignInInteractorProvider.get(), signInTypeProvider.get());
    }
}
