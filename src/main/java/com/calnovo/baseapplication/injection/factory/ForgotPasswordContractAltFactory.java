/*
 * Supplies a ForgotPasswordView from AuthenticationModule3 with no further dependencies.
 * ForgotPasswordContractFactory supplies the same type from AuthenticationModule2, so the view a
 * caller gets depends on which factory it is wired to.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordView;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ForgotPasswordContractAltFactory implements Provider<ForgotPasswordView> {
  private final AuthenticationModule3 module;

  public ForgotPasswordContractAltFactory(AuthenticationModule3 module) {
    this.module = module;
  }

  public static ForgotPasswordContractAltFactory create(AuthenticationModule3 module) {
    return new ForgotPasswordContractAltFactory(module);
  }

  public static ForgotPasswordView provideForgotPasswordContract$app_release(AuthenticationModule3 instance) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideForgotPasswordContract$app_release(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ForgotPasswordView get() {
    return provideForgotPasswordContract$app_release(module);
  }
}
