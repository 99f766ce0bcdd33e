/*
 * Sets the forgotPasswordPresenterImpl field of a ForgotPasswordFragment from a Provider of
 * ForgotPasswordPresenter, following Dagger's MembersInjector interface; create and the public
 * constructor build the same injector.
 */
package com.calnovo.baseapplication.authentication.forgotpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordMembersInjector implements MembersInjector<ForgotPasswordFragment> {
  private final Provider<ForgotPasswordPresenter> forgotPasswordPresenterImplProvider;

  public ForgotPasswordMembersInjector(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterImplProvider) {
    this.forgotPasswordPresenterImplProvider = forgotPasswordPresenterImplProvider;
  }

  public static MembersInjector<ForgotPasswordFragment> create(
      Provider<ForgotPasswordPresenter> forgotPasswordPresenterImplProvider) {
    return new ForgotPasswordMembersInjector(forgotPasswordPresenterImplProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordFragment instance) {
    injectForgotPasswordPresenterImpl(instance, forgotPasswordPresenterImplProvider.get());
  }

  /**
   * Static, so a caller that already holds a presenter can set the field without a Provider; a
   * null instance throws NullPointerException on the assignment.
   */
  public static void injectForgotPasswordPresenterImpl(ForgotPasswordFragment instance,
      ForgotPasswordPresenter forgotPasswordPresenterImpl) {
    instance.forgotPasswordPresenterImpl = forgotPasswordPresenterImpl;
  }
}
