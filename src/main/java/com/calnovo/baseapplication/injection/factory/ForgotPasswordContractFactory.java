/*
 * Supplies a ForgotPasswordView from AuthenticationModule2 with no further dependencies.
 * ForgotPasswordContractAltFactory supplies the same type from AuthenticationModule3, so the
 * module behind the result depends on which factory is used.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ForgotPasswordContractFactory implements Provider<ForgotPasswordView> {
  private final AuthenticationModule2 module;

  public ForgotPasswordContractFactory(AuthenticationModule2 module) {
    this.module = module;
  }

  public static ForgotPasswordContractFactory create(AuthenticationModule2 module) {
    return new ForgotPasswordContractFactory(module);
  }

  public static ForgotPasswordView provideForgotPasswordContract$app_release(AuthenticationModule2 instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideForgotPasswordContract$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ForgotPasswordView get() {
    return provideForgotPasswordContract$app_release(module);
  }
}
