/*
 * Hands out the NewsstandsConverter that AppModule's no-argument provider method returns; get
 * passes only the stored module, and a null from the module is turned into a NullPointerException.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.base.presentation.mapping.NewsstandsConverter;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NewsstandsConverterFactory implements Provider {
  private final AppModule module;

  public NewsstandsConverterFactory(AppModule module) {
    this.module = module;
  }

  public static NewsstandsConverterFactory create(AppModule module) {
    return new NewsstandsConverterFactory(module);
  }

  public static NewsstandsConverter providesNewsstandConverter$app_release(AppModule instance) {
    return Preconditions.checkNotNull(instance.providesNewsstandConverter$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public NewsstandsConverter get() {
    // With no dependencies to resolve, the only work per get is the module call itself.
    return providesNewsstandConverter$app_release(module);
  }
}
