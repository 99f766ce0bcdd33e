/*
 * Supplies a LibraryConfigurationRepository that AppModule builds from SharedPreferences and a
 * ConfigurationRepository. get() resolves both providers, preferences first, and forwards them
 * with the module to the static method. That method calls the module and throws on a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.SharedPreferences;

import com.calnovo.baseapplication.library.domain.LibraryConfigurationRepository;
import app.paywall.config.ConfigurationRepository;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LibraryConfigurationRepositoryFactory implements Provider<LibraryConfigurationRepository> {
  private final AppModule module;

  /**
   * Android SharedPreferences handed to the module as its first argument; which preferences these
   * are is decided by the binding behind this provider.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  public LibraryConfigurationRepositoryFactory(AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  @Override
  public LibraryConfigurationRepository get() {
    // Both providers are resolved again on every call, and nothing is cached in the factory.
    return provideLibraryConfigurationRepository$app_release(module, preferencesProvider.get(), configurationRepositoryProvider.get());
  }

  public static LibraryConfigurationRepositoryFactory create(AppModule module,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new LibraryConfigurationRepositoryFactory(module, preferencesProvider, configurationRepositoryProvider);
  }

  public static LibraryConfigurationRepository provideLibraryConfigurationRepository$app_release(
      AppModule instance, SharedPreferences preferences,
      ConfigurationRepository configurationRepository) {
    // The module receives both values unchanged, and a null return becomes a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.provideLibraryConfigurationRepository$app_release(preferences, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
