/*
 * Supplies the SplashView that SplashModule.provideView$app_release returns, taking no inputs and
 * turning a null result into a NullPointerException with a fixed message.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.splash.presentation.activity.SplashView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SplashViewFactory implements Provider<SplashView> {
  private final SplashModule module;

  public SplashViewFactory(SplashModule module) {
    this.module = module;
  }

  public static SplashViewFactory create(SplashModule module) {
    return new SplashViewFactory(module);
  }

  public static SplashView provideView$app_release(SplashModule module) {
    return Preconditions.checkNotNull(module.provideView$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SplashView get() {
    // Delegates to the static helper each time, so the module is consulted on every request.
    return provideView$app_release(module);
  }
}
