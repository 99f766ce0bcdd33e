/*
 * Builds a SettingItemsProvider through ConfigurationModule from Android Resources and a
 * configuration repository. get() fetches Resources first, then the repository, and hands both to
 * the static method, which turns a null module result into a NullPointerException. Nothing is
 * cached between calls.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.res.Resources;

import com.calnovo.baseapplication.autodelete.SettingItemsProvider;

import app.paywall.config.ConfigurationRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsConfigurationInteractorFactory implements Provider<SettingItemsProvider> {
  private final ConfigurationModule module;

  /**
   * Supplies Android Resources; it is resolved on each get() rather than once at construction.
   */
  private final Provider<Resources> resourcesProvider;

  private final Provider<ConfigurationRepository> configurationRepositoryProvider;

  /**
   * Stores the three references without calling any provider.
   */
  public SettingsConfigurationInteractorFactory(ConfigurationModule module,
      Provider<Resources> resourcesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
    this.configurationRepositoryProvider = configurationRepositoryProvider;
  }

  public static SettingsConfigurationInteractorFactory create(ConfigurationModule module,
      Provider<Resources> resourcesProvider,
      Provider<ConfigurationRepository> configurationRepositoryProvider) {
    return new SettingsConfigurationInteractorFactory(module, resourcesProvider, configurationRepositoryProvider);
  }

  public static SettingItemsProvider provideSettingsConfigurationInteractor$app_release(
      ConfigurationModule module, Resources resources,
      ConfigurationRepository configurationRepository) {
    // Callable without a factory instance when Resources and the repository are already at hand.
    return Preconditions.checkNotNull(module.provideSettingsConfigurationInteractor$app_release(resources, configurationRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingItemsProvider get() {
    return provideSettingsConfigurationInteractor$app_release(module, resourcesProvider.get(), configurationRepositoryProvider.get());
  }
}
