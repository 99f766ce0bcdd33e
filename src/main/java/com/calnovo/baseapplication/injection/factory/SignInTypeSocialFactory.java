/*
 * Supplies a String obtained from AuthenticationModule2 for the ComponentApplication. It fetches
 * the application from its provider on each get() and rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.app.base.ComponentApplication;

import javax.inject.Provider;

public final class SignInTypeSocialFactory implements Provider<String> {
  private final AuthenticationModule2 module;

  private final Provider<ComponentApplication> appProvider;

  public SignInTypeSocialFactory(AuthenticationModule2 module,
      Provider<ComponentApplication> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static SignInTypeSocialFactory create(AuthenticationModule2 module,
      Provider<ComponentApplication> appProvider) {
    return new SignInTypeSocialFactory(module, appProvider);
  }

  public static String provideSignInTypeSocial$app_release(AuthenticationModule2 instance,
      ComponentApplication app) {
    String p = instance.provideSignInTypeSocial$app_release(app);
    // A null String is refused with a NullPointerException; an empty String is not checked and is
    // returned as is.
    if (p == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return p;
  }

  @Override
  public String get() {
    // appProvider is queried before the module call, so a failure there stops execution before
    // AuthenticationModule2 is reached.
    return provideSignInTypeSocial$app_release(this.module, appProvider.get());
  }
}
