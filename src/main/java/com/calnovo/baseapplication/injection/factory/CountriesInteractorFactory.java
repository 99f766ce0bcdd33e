/*
 * Builds RegionsProvider instances: get() resolves the DeviceLocaleProvider dependency and passes
 * it to the static method, which calls PaymentModule and refuses to return null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.domain2.RegionsProvider;
import app.paywall.config.DeviceLocaleProvider;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides RegionsProvider from PaymentModule using a single DeviceLocaleProvider dependency.
 */
public final class CountriesInteractorFactory implements Provider<RegionsProvider> {
  private final PaymentModule module;
  /**
   * This field holds a DeviceLocaleProvider source whatever its name suggests, and it is read only
   * in get(), so the dependency is resolved per request, not at construction.
   */
  private final Provider<DeviceLocaleProvider> regionsRepositoryProvider;

  public CountriesInteractorFactory(PaymentModule module,
      Provider<DeviceLocaleProvider> regionsRepositoryProvider) {
    this.module = module;
    this.regionsRepositoryProvider = regionsRepositoryProvider;
  }

  public static CountriesInteractorFactory create(PaymentModule module,
      Provider<DeviceLocaleProvider> regionsRepositoryProvider) {
    return new CountriesInteractorFactory(module, regionsRepositoryProvider);
  }

  public static RegionsProvider provideCountriesInteractor$app_release(PaymentModule module,
      DeviceLocaleProvider regionsRepository) {
    // A null from the module makes Preconditions.checkNotNull throw a NullPointerException
    // carrying this message; the regionsRepository argument itself is not checked.
    return Preconditions.checkNotNull(module.provideCountriesInteractor$app_release(regionsRepository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public RegionsProvider get() {
    return provideCountriesInteractor$app_release(module, regionsRepositoryProvider.get());
  }
}
