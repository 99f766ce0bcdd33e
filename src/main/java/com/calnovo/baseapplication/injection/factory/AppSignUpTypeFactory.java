/*
 * Supplies a String by asking AuthenticationModule2 to derive it from the ComponentApplication.
 * get() fetches the application from its provider each time and passes it to the static
 * providesSignUpType$app_release, which forwards to the module and refuses a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSignUpTypeFactory implements Provider<String> {
    private final AuthenticationModule2 module;

    private final Provider<ComponentApplication> appProvider;

    public AppSignUpTypeFactory(AuthenticationModule2 module,
            Provider<ComponentApplication> appProvider) {
        this.module = module;
        this.appProvider = appProvider;
    }

    @Override
    public String get() {
        return providesSignUpType$app_release(module, appProvider.get());
    }

    public static AppSignUpTypeFactory create(AuthenticationModule2 module,
            Provider<ComponentApplication> appProvider) {
        return new AppSignUpTypeFactory(module, appProvider);
    }

    public static String providesSignUpType$app_release(AuthenticationModule2 instance,
            ComponentApplication app) {
        // A null String from the module triggers a NullPointerException with the message below
        // instead of being injected.
        return Preconditions.checkNotNull(instance.providesSignUpType$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
    }
}
