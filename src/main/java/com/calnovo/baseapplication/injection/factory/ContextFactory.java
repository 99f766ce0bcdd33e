/*
 * Exposes ActivityModule's Context to the graph both as a Provider instance and as a static proxy,
 * and each one fails fast if the module yields null.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies the Android Context held by ActivityModule. Its lifetime follows that module.
 */
public final class ContextFactory implements Provider {
  private final ActivityModule module;

  public ContextFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    // Holds only the module reference, never a Context, so each call sees whatever the module
    // returns at that moment.
    return Preconditions.checkNotNull(
        module.provideContext$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static ContextFactory create(ActivityModule module) {
    return new ContextFactory(module);
  }

  /** Proxies {@link ActivityModule#provideContext$app_release}. */
  public static Context provideContext$app_release(ActivityModule instance) {
    return Preconditions.checkNotNull(
        instance.provideContext$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
