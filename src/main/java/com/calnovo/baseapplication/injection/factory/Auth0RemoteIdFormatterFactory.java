/*
 * Supplies a remote id formatter by asking the application module for it on each get() call, and
 * fails with a NullPointerException if the module returns null. The module is the only state, and
 * it is fixed at construction.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.remoteid.format.Auth0RemoteIdFormatter;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Use this factory to create the Auth0 Remote Id Formatter.
 */
public final class Auth0RemoteIdFormatterFactory implements Provider {
    private final AppModule module;

    public Auth0RemoteIdFormatterFactory(AppModule module) {
        this.module = module;
    }

    public static Auth0RemoteIdFormatterFactory create(AppModule module) {
        return new Auth0RemoteIdFormatterFactory(module);
    }

    public static Auth0RemoteIdFormatter provideAuth0RemoteIdFormatter$app_release(
            AppModule instance) {
        return Preconditions.checkNotNull(instance.provideAuth0RemoteIdFormatter$app_release(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Auth0RemoteIdFormatter get() {
        return provideAuth0RemoteIdFormatter$app_release(module);
    }
}
