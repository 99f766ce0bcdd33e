package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.authentication.forgotpassword.SignInFormView;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provider for SignInFormView from SignInModule. Each get() calls the module again.
 */
public final class SignUpContractFactory implements Provider<SignInFormView> {
  private final SignInModule module;

  public SignUpContractFactory(SignInModule module) {
    this.module = module;
  }

  @Override
  public SignInFormView get() {
    return provideSignUpContract$app_release(module);
  }

  public static SignUpContractFactory create(SignInModule module) {
    return new SignUpContractFactory(module);
  }

  public static SignInFormView provideSignUpContract$app_release(SignInModule instance) {
    // A null view from the module fails fast here with NullPointerException.
    return Preconditions.checkNotNull(instance.provideSignUpContract$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
