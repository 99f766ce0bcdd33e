/*
 * Hands out the android Resources that SessionModule supplies, with no other dependency. Every
 * get() asks the module again and throws NullPointerException if the module returns null.
 */
package com.calnovo.baseapplication.injection.factory;

import android.content.res.Resources;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ResourcesFactory implements Provider<Resources> {
  private final SessionModule module;

  public ResourcesFactory(SessionModule module) {
    this.module = module;
  }

  @Override
  public Resources get() {
    return providesResources(module);
  }

  public static ResourcesFactory create(SessionModule module) {
    return new ResourcesFactory(module);
  }

  public static Resources providesResources(SessionModule module) {
    return Preconditions.checkNotNull(module.providesResources(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
