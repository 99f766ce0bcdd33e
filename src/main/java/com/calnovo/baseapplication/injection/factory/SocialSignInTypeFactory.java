/*
 * Provides a String from SocialSignInModule, computed from the application object. Each get()
 * resolves the application, calls the module and throws NullPointerException if the module returns
 * null, so injected values are never null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SocialSignInTypeFactory implements Provider {
  private final SocialSignInModule module;

  private final Provider<ComponentApplication> appProvider;

  public SocialSignInTypeFactory(SocialSignInModule module,
      Provider<ComponentApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static SocialSignInTypeFactory create(SocialSignInModule module,
      Provider<ComponentApplication> appProvider) {
    return new SocialSignInTypeFactory(module, appProvider);
  }

  public static String provideSignInTypeSocial$app_release(SocialSignInModule module,
      ComponentApplication app) {
    // The returned String is whatever the module derives from the app; this class neither caches
    // nor alters it.
    return Preconditions.checkNotNull(module.provideSignInTypeSocial$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideSignInTypeSocial$app_release(module, appProvider.get());
  }
}
