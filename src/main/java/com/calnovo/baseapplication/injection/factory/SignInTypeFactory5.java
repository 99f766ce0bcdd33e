/*
 * Provides a String sign-in type computed by FhLoginModule from the ComponentApplication. get
 * resolves the application on each call and passes it, with the module, to the static method,
 * which calls the module and rejects null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInTypeFactory5 implements Provider {
  private final FhLoginModule module;

  private final Provider<ComponentApplication> appProvider;

  public SignInTypeFactory5(FhLoginModule module, Provider<ComponentApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static SignInTypeFactory5 create(FhLoginModule module,
      Provider<ComponentApplication> appProvider) {
    return new SignInTypeFactory5(module, appProvider);
  }

  public static String provideSignInType$app_release(FhLoginModule instance,
      ComponentApplication app) {
    // The returned String is checked for null only. An empty string passes through unchanged.
    return Preconditions.checkNotNull(instance.provideSignInType$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public String get() {
    return provideSignInType$app_release(module, appProvider.get());
  }
}
