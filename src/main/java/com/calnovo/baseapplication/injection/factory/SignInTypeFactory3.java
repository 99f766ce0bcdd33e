/*
 * Supplies a String sign-in type that its module computes from the ComponentApplication: get()
 * fetches the application from its provider and calls the static method, which asks the module and
 * throws if the result is null.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.app.base.ComponentApplication;

import javax.inject.Provider;

public final class SignInTypeFactory3 implements Provider {
    private final Auth0Module module;
    private final Provider<ComponentApplication> appProvider;

    public SignInTypeFactory3(Auth0Module module, Provider<ComponentApplication> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    /**
     * Equivalent to the constructor; the application provider is stored, not called.
     */
    public static SignInTypeFactory3 create(Auth0Module module, Provider<ComponentApplication> appProvider) {
        return new SignInTypeFactory3(module, appProvider);
    }

    public static String provideSignInType$app_release(Auth0Module instance, ComponentApplication app) {
        String proxyInstance = instance.provideSignInType$app_release(app);
        // Only null is rejected; any non-null string the module returns is passed on unchanged.
        Preconditions.checkNotNull(proxyInstance, "Cannot return null from a non-@Nullable @Provides method");
        return proxyInstance;
    }

    @Override
    public String get() {
        return provideSignInType$app_release(module, appProvider.get());
    }
}
