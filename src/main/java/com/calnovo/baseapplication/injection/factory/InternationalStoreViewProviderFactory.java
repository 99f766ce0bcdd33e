/*
 * Supplies the NewsstandListView that CategoriesModule2 builds for the international store,
 * calling the module afresh on each get() and throwing NullPointerException if it returns null.
 * The static proxy applies the same check to a given module instance.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.library.presentation.contract.NewsstandListView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class InternationalStoreViewProviderFactory implements Provider {
  private final CategoriesModule2 module;

  public InternationalStoreViewProviderFactory(CategoriesModule2 module) {
    this.module = module;
  }

  @Override
  public NewsstandListView get() {
    // The module method takes no arguments, so there is nothing to resolve first and nothing is
    // cached between calls.
    return Preconditions.checkNotNull(
        module.provideInternationalStoreView$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static InternationalStoreViewProviderFactory create(CategoriesModule2 module) {
    return new InternationalStoreViewProviderFactory(module);
  }

  /**
   * Proxies {@link CategoriesModule2#provideInternationalStoreView$app_release()}.
   */
  public static NewsstandListView provideInternationalStoreView$app_release(
      CategoriesModule2 instance) {
    return Preconditions.checkNotNull(
        instance.provideInternationalStoreView$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
