/*
 * Returns the LanguageMapper from NewsstandsModule and needs no dependencies; each get() calls the
 * module again and rejects null with NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.database_app.mapper.LanguageMapper;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LanguageMapperFactory implements Provider<LanguageMapper> {
  /**
   * The only state; being final, it is never replaced.
   */
  private final NewsstandsModule module;

  public LanguageMapperFactory(NewsstandsModule module) {
    this.module = module;
  }

  public static LanguageMapperFactory create(NewsstandsModule module) {
    return new LanguageMapperFactory(module);
  }

  /**
   * Works on any NewsstandsModule passed in, without a factory instance.
   */
  public static LanguageMapper provideLanguageMapper$app_release(NewsstandsModule module) {
    return Preconditions.checkNotNull(module.provideLanguageMapper$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LanguageMapper get() {
    return provideLanguageMapper$app_release(module);
  }
}
