/*
 * Supplies an Auth0Authenticator by resolving an AppNavigator from its provider and handing it to
 * Auth0Module, then null-checking the result. The constructor and create() only store the module
 * and provider, so nothing is looked up until get(). get() delegates to the static provide method,
 * which callers that already hold a navigator can also call directly.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.signin.Auth0Authenticator;
import com.calnovo.baseapplication.navigation.AppNavigator;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class Auth0AuthenticationRepositoryFactory implements Provider<Auth0Authenticator> {
    private final Auth0Module module;
    private final Provider<AppNavigator> navigatorProvider;

    public Auth0AuthenticationRepositoryFactory(Auth0Module module,
                                                Provider<AppNavigator> navigatorProvider) {
        this.module = module;
        this.navigatorProvider = navigatorProvider;
    }

    public static Auth0AuthenticationRepositoryFactory create(Auth0Module module,
                                                              Provider<AppNavigator> navigatorProvider) {
        return new Auth0AuthenticationRepositoryFactory(module, navigatorProvider);
    }

    public static Auth0Authenticator provideAuth0AuthenticationRepository$app_release(
            Auth0Module instance, AppNavigator navigator) {
        // A null return from the module throws NullPointerException with this message, so callers
        // never receive null.
        return Preconditions.checkNotNull(instance.provideAuth0AuthenticationRepository$app_release(navigator),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Auth0Authenticator get() {
        return provideAuth0AuthenticationRepository$app_release(module, navigatorProvider.get());
    }
}
