/*
 * Supplies a String from AuthenticationModule3, using the ComponentApplication that get() pulls
 * from its provider on every call. The static providesSignUpType$app_release does the module call
 * and the null check, so it can also be used without a provider.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleSignUpTypeFactory implements Provider<String> {
    private final AuthenticationModule3 module;

    private final Provider<ComponentApplication> appProvider;

    public ModuleSignUpTypeFactory(AuthenticationModule3 module,
            Provider<ComponentApplication> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public String get() {
        return providesSignUpType$app_release(module, appProvider.get());
    }

    public static ModuleSignUpTypeFactory create(AuthenticationModule3 module,
            Provider<ComponentApplication> appProvider) {
        return new ModuleSignUpTypeFactory(module, appProvider);
    }

    public static String providesSignUpType$app_release(AuthenticationModule3 instance,
            ComponentApplication app) {
        // A null String from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.providesSignUpType$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
