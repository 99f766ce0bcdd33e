/*
 * Hands out SignInView instances from the held AuthenticationModule3 on each get(). There are no
 * other dependencies, and a null result is rejected.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.authentication.forgotpassword.SignInView;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SignInFormContractFactory2 implements Provider<SignInView> {
  private final AuthenticationModule3 module;

  public SignInFormContractFactory2(AuthenticationModule3 module) {
    this.module = module;
  }

  @Override
  public SignInView get() {
    return provideSignInFormContract$app_release(module);
  }

  public static SignInFormContractFactory2 create(AuthenticationModule3 module) {
    return new SignInFormContractFactory2(module);
  }

  public static SignInView provideSignInFormContract$app_release(AuthenticationModule3 instance) {
    // If the module yields null, a NullPointerException carrying this message is thrown.
    return Preconditions.checkNotNull(instance.provideSignInFormContract$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
