/*
 * Builds a LoginInteractor through AuthenticationModule2 from an AccountApi, a LoginSession, a
 * CommonSignInInteractor, a sign-in type String and UserPreferences. The factory stores the module
 * and five providers and queries them only when get is called. Those values go to the static
 * provide method, which passes them to the module and throws if the module returns null. Because
 * one dependency is a bare String, its value comes entirely from whichever String provider is
 * supplied at construction.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import app.network.api.AccountApi;
import app.paywall.config.user.UserPreferences;
import com.calnovo.baseapplication.signin.LoginSession;
import com.calnovo.baseapplication.user.domain.signin.CommonSignInInteractor;
import com.calnovo.baseapplication.signin.LoginInteractor;

import javax.inject.Provider;

public final class SocialLoginInteractorFactory2 implements Provider<LoginInteractor> {
    /**
     * Module that turns the five dependencies into the LoginInteractor.
     */
    private final AuthenticationModule2 module;
    private final Provider<AccountApi> authenticationServiceProvider;
    /**
     * Supplies a LoginSession under a field name that mentions a social repository. The module
     * receives this LoginSession as its second argument.
     */
    private final Provider<LoginSession> socialFacebookRepositoryProvider;
    /**
     * Shared sign-in logic, passed third.
     */
    private final Provider<CommonSignInInteractor> commonSignInInteractorProvider;
    /**
     * A plain String provider. Nothing here constrains its content, and the resolved value is
     * passed unchanged as the fourth argument.
     */
    private final Provider<String> signInTypeProvider;
    private final Provider<UserPreferences> userManagerRepositoryProvider;

    /**
     * Stores the providers without resolving them, so the sign-in type String is read afresh on
     * each get rather than fixed at construction.
     */
    public SocialLoginInteractorFactory2(AuthenticationModule2 module,
                                         Provider<AccountApi> authenticationServiceProvider,
                                         Provider<LoginSession> socialFacebookRepositoryProvider,
                                         Provider<CommonSignInInteractor> commonSignInInteractorProvider,
                                         Provider<String> signInTypeProvider,
                                         Provider<UserPreferences> userManagerRepositoryProvider) {
        this.module = module;
        this.authenticationServiceProvider = authenticationServiceProvider;
        this.socialFacebookRepositoryProvider = socialFacebookRepositoryProvider;
        this.commonSignInInteractorProvider = commonSignInInteractorProvider;
        this.signInTypeProvider = signInTypeProvider;
        this.userManagerRepositoryProvider = userManagerRepositoryProvider;
    }

    /**
     * Static equivalent of the constructor. Since two of the inputs are providers of distinct
     * types but the sign-in type is just a String provider, passing the wrong String provider
     * would compile without complaint.
     */
    public static SocialLoginInteractorFactory2 create(AuthenticationModule2 module,
                                                       Provider<AccountApi> authenticationServiceProvider,
                                                       Provider<LoginSession> socialFacebookRepositoryProvider,
                                                       Provider<CommonSignInInteractor> commonSignInInteractorProvider,
                                                       Provider<String> signInTypeProvider,
                                                       Provider<UserPreferences> userManagerRepositoryProvider) {
        return new SocialLoginInteractorFactory2(module, authenticationServiceProvider, socialFacebookRepositoryProvider,
                commonSignInInteractorProvider, signInTypeProvider, userManagerRepositoryProvider);
    }

    /**
     * Passes its arguments to the module in the order received. A null module result makes
     * checkNotNull throw a NullPointerException with the quoted message.
     */
    public static LoginInteractor provideSocialLoginInteractor$app_release(AuthenticationModule2 module,
                                                                           AccountApi authenticationService,
                                                                           LoginSession socialFacebookRepository,
                                                                           CommonSignInInteractor commonSignInInteractor,
                                                                           String signInType,
                                                                           UserPreferences userManagerRepository) {
        return Preconditions.checkNotNull(module.provideSocialLoginInteractor$app_release(authenticationService,
                socialFacebookRepository, commonSignInInteractor, signInType, userManagerRepository),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public LoginInteractor get() {
        // Resolves the API, the session, the common interactor, the sign-in type and the
        // preferences in that order, one call each, before delegating.
        return provideSocialLoginInteractor$app_release(module, authenticationServiceProvider.get(),
                socialFacebookRepositoryProvider.get(), commonSignInInteractorProvider.get(),
                signInTypeProvider.get(), userManagerRepositoryProvider.get());
    }
}
