/*
 * Builds the ThirdPartyLicenseInteractor by passing a ThirdPartyLicensesProvider to
 * ThirdPartyLicenseModule. get() resolves that one dependency from its provider and calls the
 * static method. The static method rejects a null result from the module.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.autodelete.ThirdPartyLicenseInteractor;
import com.calnovo.baseapplication.domain2.ThirdPartyLicensesProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThirdPartyLicenseInteractorFactory implements Provider<ThirdPartyLicenseInteractor> {
  private final ThirdPartyLicenseModule module;

  private final Provider<ThirdPartyLicensesProvider> thirdPartyLicenseRepositoryProvider;

  public ThirdPartyLicenseInteractorFactory(ThirdPartyLicenseModule module,
      Provider<ThirdPartyLicensesProvider> thirdPartyLicenseRepositoryProvider) {
    this.module = module;
    this.thirdPartyLicenseRepositoryProvider = thirdPartyLicenseRepositoryProvider;
  }

  public static ThirdPartyLicenseInteractorFactory create(ThirdPartyLicenseModule module,
      Provider<ThirdPartyLicensesProvider> thirdPartyLicenseRepositoryProvider) {
    return new ThirdPartyLicenseInteractorFactory(module, thirdPartyLicenseRepositoryProvider);
  }

  /**
   * Usable without a factory instance when the licenses provider is already at hand. The module's
   * return value must not be null, or this method throws a NullPointerException.
   */
  public static ThirdPartyLicenseInteractor provideThirdPartyLicenseInteractor(
      ThirdPartyLicenseModule instance, ThirdPartyLicensesProvider thirdPartyLicensesProvider) {
    return Preconditions.checkNotNull(instance.provideThirdPartyLicenseInteractor(thirdPartyLicensesProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThirdPartyLicenseInteractor get() {
    // The licenses provider is queried on every call, so the module may receive a different
    // instance each time, depending on that provider's scoping.
    return provideThirdPartyLicenseInteractor(module, thirdPartyLicenseRepositoryProvider.get());
  }
}
