/*
 * Supplies a LanguageMapper by calling CategoriesModule2's method, which takes no arguments, and
 * fails if that method returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.database_app.mapper.LanguageMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides LanguageMapper from CategoriesModule2 with no dependencies of its own.
 */
public final class LanguageMapperFactory3 implements Provider<LanguageMapper> {
  private final CategoriesModule2 module;

  public LanguageMapperFactory3(CategoriesModule2 module) {
    this.module = module;
  }

  @Override
  public LanguageMapper get() {
    // Every call reaches the module again; this class stores no mapper.
    return provideLanguageMapper$app_release(module);
  }

  public static LanguageMapperFactory3 create(CategoriesModule2 module) {
    return new LanguageMapperFactory3(module);
  }

  public static LanguageMapper provideLanguageMapper$app_release(CategoriesModule2 instance) {
    // checkNotNull throws NullPointerException with this message for a null mapper; otherwise it
    // returns the mapper.
    return Preconditions.checkNotNull(instance.provideLanguageMapper$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
