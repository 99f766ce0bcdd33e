/*
 * Exposes FragmentModule's Context through the Provider interface: get() delegates to the static
 * method, which calls the module each time and throws NullPointerException if it returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a Context via FragmentModule on each get().
 */
public final class ContextFactory2 implements Provider {
  private final FragmentModule module;

  /**
   * The module is the only state, and it is not null-checked here.
   */
  public ContextFactory2(FragmentModule module) {
    this.module = module;
  }

  public static ContextFactory2 create(FragmentModule module) {
    return new ContextFactory2(module);
  }

  public static Context provideContext$app_release(FragmentModule module) {
    return Preconditions.checkNotNull(module.provideContext$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideContext$app_release(module);
  }
}
