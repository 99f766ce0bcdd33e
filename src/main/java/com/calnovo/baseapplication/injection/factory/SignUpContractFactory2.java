/*
 * Returns a SignInFormView from AuthenticationModule3's no-argument method. There are no
 * dependencies, so each get() simply calls the module again and rejects a null result.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.authentication.forgotpassword.SignInFormView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignUpContractFactory2 implements Provider<SignInFormView> {
  private final AuthenticationModule3 module;

  public SignUpContractFactory2(AuthenticationModule3 module) {
    this.module = module;
  }

  @Override
  public SignInFormView get() {
    return provideSignUpContract$app_release(module);
  }

  public static SignUpContractFactory2 create(AuthenticationModule3 module) {
    return new SignUpContractFactory2(module);
  }

  /**
   * Takes no other arguments because the module's method has none. Whether repeated calls share
   * one view depends entirely on the module.
   */
  public static SignInFormView provideSignUpContract$app_release(AuthenticationModule3 instance) {
    // A null from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideSignUpContract$app_release(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
