/*
 * Produces a sign-in type String by passing the application object to AuthenticationModule2 on
 * each get(). The static provide method guarantees that the String is non-null.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInTypeFactory implements Provider<String> {
  private final AuthenticationModule2 module;

  private final Provider<ComponentApplication> appProvider;

  public SignInTypeFactory(AuthenticationModule2 module,
      Provider<ComponentApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public String get() {
    // The application provider is resolved anew on every call, before the module runs.
    return provideSignInType$app_release(module, appProvider.get());
  }

  public static SignInTypeFactory create(AuthenticationModule2 module,
      Provider<ComponentApplication> appProvider) {
    return new SignInTypeFactory(module, appProvider);
  }

  public static String provideSignInType$app_release(AuthenticationModule2 instance,
      ComponentApplication app) {
    // A null String from the module is rejected with a NullPointerException and this message, so
    // callers never see null.
    return Preconditions.checkNotNull(instance.provideSignInType$app_release(app), "Cannot return null from a non-@Nullable @Provides method");
  }
}
