/*
 * Exposes AppModule's ReaderService to the graph, either through get() on an instance or through
 * the static proxy. Neither path needs any dependency besides the module.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.settings.ReaderService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SdkRepositoryFactory implements Provider {
  private final AppModule module;

  public SdkRepositoryFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ReaderService get() {
    // Asks the module on every call and keeps nothing. A null result becomes NullPointerException
    // carrying the message below.
    return Preconditions.checkNotNull(
        module.provideCalnovoSdkRepository$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SdkRepositoryFactory create(AppModule module) {
    return new SdkRepositoryFactory(module);
  }

  /** Proxies {@link AppModule#provideCalnovoSdkRepository$app_release}. */
  public static ReaderService provideCalnovoSdkRepository$app_release(AppModule instance) {
    return Preconditions.checkNotNull(
        instance.provideCalnovoSdkRepository$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
