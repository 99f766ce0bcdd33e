package com.calnovo.baseapplication.injection.factory;

import dagger.internal.Preconditions;

import com.calnovo.baseapplication.authentication.forgotpassword.SignInView;
import javax.inject.Provider;

/**
 * Provider of SignInView that takes no dependencies and delegates entirely to AuthenticationModule2.
 */
public final class SignInFormContractFactory implements Provider<SignInView> {
  private final AuthenticationModule2 module;

  public SignInFormContractFactory(AuthenticationModule2 module) {
    this.module = module;
  }

  /**
   * Calls the module again on every get(), so any reuse of the view depends on AuthenticationModule2.
   */
  @Override public SignInView get() {
    return provideSignInFormContract$app_release(module);
  }

  public static SignInFormContractFactory create(AuthenticationModule2 module) {
    return new SignInFormContractFactory(module);
  }

  public static SignInView provideSignInFormContract$app_release(AuthenticationModule2 instance) {
    SignInView signInView = instance.provideSignInFormContract$app_release();
    // Checks the module's result before handing it on.
    Preconditions.checkNotNull(signInView, "Cannot return null from a non-@Nullable @Provides method");
    return signInView;
  }
}
