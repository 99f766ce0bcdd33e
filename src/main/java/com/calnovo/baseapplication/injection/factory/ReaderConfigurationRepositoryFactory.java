/*
 * Supplies ReaderSettings by asking AppModule to build them from configuration, Android's
 * ContentResolver and SharedPreferences, and a ReaderService. The factory holds the module and the
 * four providers. Each get() call resolves all four and routes them through the static proxy,
 * which throws a NullPointerException if the module returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.ContentResolver;
import android.content.SharedPreferences;

import com.calnovo.baseapplication.settings.ReaderService;
import com.calnovo.baseapplication.settings.ReaderSettings;
import app.paywall.config.ConfigurationRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds ReaderSettings from four providers. The field named calnovoSdkRepositoryProvider holds the
 * ReaderService binding and is passed in fourth position.
 */
public final class ReaderConfigurationRepositoryFactory implements Provider {
  /**
   * Module that does the construction; it is reused for every call.
   */
  private final AppModule module;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Supplies the Android ContentResolver, which is passed second to the module.
   */
  private final Provider<ContentResolver> contentResolverProvider;

  /**
   * Supplies the SharedPreferences instance, which is passed third.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<ReaderService> calnovoSdkRepositoryProvider;

  public ReaderConfigurationRepositoryFactory(AppModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ReaderService> calnovoSdkRepositoryProvider) {
    this.module = module;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
    this.contentResolverProvider = contentResolverProvider;
    this.preferencesProvider = preferencesProvider;
    this.calnovoSdkRepositoryProvider = calnovoSdkRepositoryProvider;
  }

  /**
   * Static builder with the constructor's argument order.
   */
  public static ReaderConfigurationRepositoryFactory create(AppModule module,
      Provider<ConfigurationRepository> configurationRepositoryProvider,
      Provider<ContentResolver> contentResolverProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<ReaderService> calnovoSdkRepositoryProvider) {
    return new ReaderConfigurationRepositoryFactory(module, configurationRepositoryProvider, contentResolverProvider, preferencesProvider, calnovoSdkRepositoryProvider);
  }

  /**
   * Proxies {@link AppModule#provideReaderConfigurationRepository$app_release(ConfigurationRepository, ContentResolver, SharedPreferences, ReaderService)}.
   */
  public static ReaderSettings provideReaderConfigurationRepository$app_release(
      AppModule instance, ConfigurationRepository configurationRepository,
      ContentResolver contentResolver, SharedPreferences preferences, ReaderService readerService) {
    // Values reach the module in the order configuration, resolver, preferences, reader service.
    // Only a null result is intercepted.
    return Preconditions.checkNotNull(instance.provideReaderConfigurationRepository$app_release(configurationRepository, contentResolver, preferences, readerService), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReaderSettings get() {
    // Arguments run left to right, so the configuration provider is asked first and the
    // ReaderService provider last. Every call asks all four again, so this factory caches nothing.
    return provideReaderConfigurationRepository$app_release(module, configurationRepositoryProvider.get(), contentResolverProvider.get(), preferencesProvider.get(), calnovoSdkRepositoryProvider.get());
  }
}
