/*
 * Supplies a ConfigurationRepository by handing Resources and FirebaseRemoteConfig to
 * RepositoryModule.provideRemoteConfigRepository. get() fetches both dependencies from their
 * Providers on every call and routes through the static provideConfig, which callers already
 * holding the objects can use directly. A null result from the module surfaces as an exception
 * instead of reaching the consumer.
 */
package app.di;

import android.content.res.Resources;

import app.paywall.config.ConfigurationRepository;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModuleConfigFactory implements Provider<ConfigurationRepository> {
    private final RepositoryModule module;
    private final Provider<Resources> resourcesProvider;
    private final Provider<FirebaseRemoteConfig> remoteConfigProvider;

    public ModuleConfigFactory(RepositoryModule module, Provider<Resources> provider, Provider<FirebaseRemoteConfig> provider2) {
        this.module = module;
        this.resourcesProvider = provider;
        this.remoteConfigProvider = provider2;
    }

    public static ModuleConfigFactory create(RepositoryModule module, Provider<Resources> provider, Provider<FirebaseRemoteConfig> provider2) {
        return new ModuleConfigFactory(module, provider, provider2);
    }

    /**
     * Dagger's Preconditions.checkNotNull throws a NullPointerException carrying the message when
     * the module returns null.
     */
    public static ConfigurationRepository provideConfig(RepositoryModule module, Resources resources, FirebaseRemoteConfig firebaseRemoteConfig) {
        return Preconditions.checkNotNull(module.provideRemoteConfigRepository(resources, firebaseRemoteConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public ConfigurationRepository get() {
        // No instance is kept here, so each call asks the module again.
        return provideConfig(this.module, this.resourcesProvider.get(), this.remoteConfigProvider.get());
    }
}
