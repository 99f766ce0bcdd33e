/*
 * Supplies UserPreferences built by RepositoryModule.provideUserPreferences from
 * SharedPreferences, a ConfigurationRepository and a ContentResolver. get() pulls all three from
 * their Providers on each call and delegates to the static provideStorage, whose null check turns
 * a null module result into a NullPointerException. The ConfigurationRepository parameter is the
 * type ModuleConfigFactory yields, so that factory fits as configProvider.
 */
package app.di;

import android.content.ContentResolver;
import android.content.SharedPreferences;

import app.paywall.config.ConfigurationRepository;
import app.paywall.config.user.UserPreferences;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StorageFactory implements Provider<UserPreferences> {
    private final RepositoryModule module;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<ConfigurationRepository> configProvider;
    private final Provider<ContentResolver> contentResolverProvider;

    public StorageFactory(RepositoryModule module, Provider<SharedPreferences> provider, Provider<ConfigurationRepository> provider2, Provider<ContentResolver> provider3) {
        this.module = module;
        this.sharedPreferencesProvider = provider;
        this.configProvider = provider2;
        this.contentResolverProvider = provider3;
    }

    public static StorageFactory create(RepositoryModule module, Provider<SharedPreferences> provider, Provider<ConfigurationRepository> provider2, Provider<ContentResolver> provider3) {
        return new StorageFactory(module, provider, provider2, provider3);
    }

    public static UserPreferences provideStorage(RepositoryModule module, SharedPreferences sharedPreferences, ConfigurationRepository configurationRepository, ContentResolver contentResolver) {
        return Preconditions.checkNotNull(module.provideUserPreferences(sharedPreferences, configurationRepository, contentResolver), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public UserPreferences get() {
        // Java evaluates arguments left to right, so SharedPreferences is fetched first, then the
        // configuration, then the ContentResolver; if an earlier provider throws, the later ones
        // are never asked.
        return provideStorage(this.module, this.sharedPreferencesProvider.get(), this.configProvider.get(), this.contentResolverProvider.get());
    }
}
