/*
 * Adapts RepositoryModule's provider method to the Provider interface so injected code can get a
 * DeviceLocaleProvider built from the current Resources.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.res.Resources;
import app.paywall.config.DeviceLocaleProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a DeviceLocaleProvider from RepositoryModule; only Android Resources are passed in,
 * fetched again on each get.
 */
public final class CountriesRepositoryFactory implements Provider {
  private final RepositoryModule module;
  private final Provider<Resources> resourcesProvider;

  public CountriesRepositoryFactory(RepositoryModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  public static CountriesRepositoryFactory create(RepositoryModule module,
      Provider<Resources> resourcesProvider) {
    return new CountriesRepositoryFactory(module, resourcesProvider);
  }

  /**
   * Static so callers that already hold a module and Resources can build the value without a
   * factory instance; a null from the module becomes a NullPointerException here.
   */
  public static DeviceLocaleProvider providesCountriesRepository$app_release(RepositoryModule instance,
      Resources resources) {
    return Preconditions.checkNotNull(instance.providesCountriesRepository$app_release(resources), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public DeviceLocaleProvider get() {
    // Resources are fetched before the module runs, so a failing Resources provider stops the call
    // before the module is reached.
    return providesCountriesRepository$app_release(module, resourcesProvider.get());
  }
}
