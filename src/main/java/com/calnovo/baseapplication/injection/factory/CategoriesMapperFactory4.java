/*
 * Supplies a CategoriesMapper from CategoriesModule2 with no further inputs. Every get() call asks
 * the module again. A null result is turned into a NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.database_app.mapper.CategoriesMapper;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CategoriesMapperFactory4 implements Provider<CategoriesMapper> {
  private final CategoriesModule2 module;

  public CategoriesMapperFactory4(CategoriesModule2 module) {
    this.module = module;
  }

  public static CategoriesMapperFactory4 create(CategoriesModule2 module) {
    return new CategoriesMapperFactory4(module);
  }

  public static CategoriesMapper provideCategoriesMapper$app_release(CategoriesModule2 instance) {
    return Preconditions.checkNotNull(instance.provideCategoriesMapper$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CategoriesMapper get() {
    return provideCategoriesMapper$app_release(module);
  }
}
