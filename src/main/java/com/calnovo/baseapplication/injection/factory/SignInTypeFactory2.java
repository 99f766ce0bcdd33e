/*
 * Resolves the ComponentApplication and asks AuthenticationModule3 for a sign-in type string from
 * it. The static method does the same for a caller that already holds the application.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider of a String derived from the application through AuthenticationModule3. Each get() recomputes it
 * from the module.
 */
public final class SignInTypeFactory2 implements Provider<String> {
  private final AuthenticationModule3 module;

  /**
   * Supplies the application object handed to the module.
   */
  private final Provider<ComponentApplication> appProvider;

  public SignInTypeFactory2(AuthenticationModule3 module, Provider<ComponentApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public String get() {
    return provideSignInType$app_release(module, appProvider.get());
  }

  public static SignInTypeFactory2 create(AuthenticationModule3 module,
      Provider<ComponentApplication> appProvider) {
    return new SignInTypeFactory2(module, appProvider);
  }

  public static String provideSignInType$app_release(AuthenticationModule3 instance,
      ComponentApplication app) {
    // Only null is rejected here, with NullPointerException and the message below; any non-null
    // string is returned unchanged, whatever its content.
    return Preconditions.checkNotNull(instance.provideSignInType$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
