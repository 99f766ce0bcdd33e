/*
 * Supplies ThirdPartyLicensesProvider from RepositoryModule, giving it the Android Resources
 * obtained from resourcesProvider. get() reads the Resources on each call and passes them with the
 * module to the static method. That method calls the module and throws a NullPointerException if
 * it returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.res.Resources;
import com.calnovo.baseapplication.domain2.ThirdPartyLicensesProvider;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ThirdPartyLicenseRepositoryFactory implements Provider<ThirdPartyLicensesProvider> {
  private final RepositoryModule module;

  /**
   * Resources are resolved on each get() call, and this class keeps no reference to them between
   * calls.
   */
  private final Provider<Resources> resourcesProvider;

  public ThirdPartyLicenseRepositoryFactory(RepositoryModule module,
      Provider<Resources> resourcesProvider) {
    this.module = module;
    this.resourcesProvider = resourcesProvider;
  }

  public static ThirdPartyLicenseRepositoryFactory create(RepositoryModule module,
      Provider<Resources> resourcesProvider) {
    return new ThirdPartyLicenseRepositoryFactory(module, resourcesProvider);
  }

  public static ThirdPartyLicensesProvider providesThirdPartyLicenseRepository$app_release(
      RepositoryModule instance, Resources resources) {
    return Preconditions.checkNotNull(instance.providesThirdPartyLicenseRepository$app_release(resources), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ThirdPartyLicensesProvider get() {
    return providesThirdPartyLicenseRepository$app_release(module, resourcesProvider.get());
  }
}
