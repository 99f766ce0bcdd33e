/*
 * Yields the SignInFormView produced by AuthenticationModule2's no-argument method; the factory
 * has no dependencies of its own to resolve.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.authentication.forgotpassword.SignInFormView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for SignInFormView from AuthenticationModule2. Each get() calls the module again.
 */
public final class SignUpContractFactory implements Provider<SignInFormView> {
  private final AuthenticationModule2 module;

  public SignUpContractFactory(AuthenticationModule2 module) {
    this.module = module;
  }

  @Override
  public SignInFormView get() {
    return provideSignUpContract$app_release(module);
  }

  public static SignUpContractFactory create(AuthenticationModule2 module) {
    return new SignUpContractFactory(module);
  }

  public static SignInFormView provideSignUpContract$app_release(AuthenticationModule2 instance) {
    // If the module returns null, Dagger's Preconditions throws NullPointerException with this
    // message instead of handing null to the injection site.
    return Preconditions.checkNotNull(instance.provideSignUpContract$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
