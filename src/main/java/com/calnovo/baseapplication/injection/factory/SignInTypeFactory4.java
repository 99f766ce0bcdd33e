/*
 * Supplies a String computed by Auth0Module2 from the ComponentApplication. get() resolves the
 * application and passes it to the static method, which calls the module and throws
 * NullPointerException on a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a plain String binding from Auth0Module2, derived from the application instance.
 */
public final class SignInTypeFactory4 implements Provider<String> {
  private final Auth0Module2 module;

  /**
   * Queried on each get() call; the factory keeps no String of its own.
   */
  private final Provider<ComponentApplication> appProvider;

  public SignInTypeFactory4(Auth0Module2 module, Provider<ComponentApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public String get() {
    return provideSignInType$app_release(module, appProvider.get());
  }

  public static SignInTypeFactory4 create(Auth0Module2 module,
      Provider<ComponentApplication> appProvider) {
    return new SignInTypeFactory4(module, appProvider);
  }

  public static String provideSignInType$app_release(Auth0Module2 instance, ComponentApplication app) {
    // Only null is rejected here; any non-null String the module returns is passed through.
    return Preconditions.checkNotNull(instance.provideSignInType$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
