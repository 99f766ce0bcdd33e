/*
 * Supplies SharedPreferences by resolving the ComponentApplication and asking
 * AppModule.providePreferences for them. A null result from the module fails with a
 * NullPointerException instead of being returned.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import android.content.SharedPreferences;

import com.calnovo.baseapplication.app.base.ComponentApplication;

import javax.inject.Provider;

public final class PreferencesFactory implements Provider<SharedPreferences> {
    private final AppModule module;
    /**
     * The application is fetched from this provider on each get, not captured once at
     * construction.
     */
    private final Provider<ComponentApplication> applicationProvider;

    public PreferencesFactory(AppModule module, Provider<ComponentApplication> applicationProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
    }

    public static PreferencesFactory create(AppModule module, Provider<ComponentApplication> applicationProvider) {
        return new PreferencesFactory(module, applicationProvider);
    }

    /**
     * The module receives the application and decides which preferences to return. checkNotNull
     * rejects a null answer with the quoted message.
     */
    public static SharedPreferences providePreferences(AppModule module,
                                                       ComponentApplication application) {
        return Preconditions.checkNotNull(module.providePreferences(application), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        // Resolves the application first, then delegates to the static method.
        return providePreferences(module, applicationProvider.get());
    }
}
