package com.calnovo.baseapplication.injection.factory;

import android.content.Context;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides a Context via FragmentModule2 on each get().
 */
public final class ContextFactory2 implements Provider {
  private final FragmentModule2 module;

  public ContextFactory2(FragmentModule2 module) {
    this.module = module;
  }

  public static ContextFactory2 create(FragmentModule2 module) {
    return new ContextFactory2(module);
  }

  public static Context provideContext$app_release(FragmentModule2 module) {
    // Null Context from the module throws NullPointerException here.
    return Preconditions.checkNotNull(module.provideContext$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    return provideContext$app_release(module);
  }
}
