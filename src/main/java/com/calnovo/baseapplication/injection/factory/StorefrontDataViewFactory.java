/*
 * Provides a StorefrontView from StorefrontModule with no further dependencies, calling the module
 * again on each get() and rejecting a null view.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.storefront.StorefrontView;

import javax.inject.Provider;

public final class StorefrontDataViewFactory implements Provider<StorefrontView> {
  private final StorefrontModule module;

  public StorefrontDataViewFactory(StorefrontModule module) {
    this.module = module;
  }

  public static StorefrontDataViewFactory create(StorefrontModule module) {
    return new StorefrontDataViewFactory(module);
  }

  public static StorefrontView provideStorefrontDataView(StorefrontModule instance) {
    StorefrontView p = instance.provideStorefrontDataView();
    // The module takes no arguments, so a null view is the only condition checked; it surfaces as
    // a NullPointerException.
    if (p == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return p;
  }

  @Override
  public StorefrontView get() {
    return provideStorefrontDataView(this.module);
  }
}
