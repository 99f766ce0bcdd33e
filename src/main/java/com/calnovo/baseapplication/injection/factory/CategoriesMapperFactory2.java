/*
 * Supplies a CategoriesMapper by asking StorefrontModule for one on every get(), with no other
 * dependencies and no result kept in the factory.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.database_app.mapper.CategoriesMapper;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoriesMapperFactory2 implements Provider<CategoriesMapper> {
  private final StorefrontModule module;

  public CategoriesMapperFactory2(StorefrontModule module) {
    this.module = module;
  }

  @Override
  public CategoriesMapper get() {
    return providesCategoriesMapper$app_release(module);
  }

  public static CategoriesMapperFactory2 create(StorefrontModule module) {
    return new CategoriesMapperFactory2(module);
  }

  public static CategoriesMapper providesCategoriesMapper$app_release(StorefrontModule instance) {
    // The module method takes no arguments, and a null result becomes a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(instance.providesCategoriesMapper$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
