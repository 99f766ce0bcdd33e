/*
 * Supplies the NewsstandDatabaseConverter that DatabaseRepositoryModule returns. get() simply
 * forwards the stored module to the static method, which performs the call and the null check.
 */
package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.database_app.mapper.NewsstandDatabaseConverter;

import javax.inject.Provider;

/**
 * Provider for NewsstandDatabaseConverter taken from DatabaseRepositoryModule. It has no inputs.
 */
public final class NewsstandDatabaseConverterFactory implements Provider<NewsstandDatabaseConverter> {
  private final DatabaseRepositoryModule module;

  public NewsstandDatabaseConverterFactory(DatabaseRepositoryModule module) {
    this.module = module;
  }

  public static NewsstandDatabaseConverterFactory create(DatabaseRepositoryModule module) {
    return new NewsstandDatabaseConverterFactory(module);
  }

  public static NewsstandDatabaseConverter providesNewsstandDatabaseConverter$app_release(
      DatabaseRepositoryModule instance) {
    NewsstandDatabaseConverter converter = instance.providesNewsstandDatabaseConverter$app_release();
    // Preconditions.checkNotNull throws a NullPointerException with the message if the module
    // returns null.
    Preconditions.checkNotNull(converter, "Cannot return null from a non-@Nullable @Provides method");
    return converter;
  }

  @Override
  public NewsstandDatabaseConverter get() {
    // No other providers are involved, so the result depends only on the module method.
    return providesNewsstandDatabaseConverter$app_release(module);
  }
}
