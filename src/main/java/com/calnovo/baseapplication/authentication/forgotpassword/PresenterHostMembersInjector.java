/*
 * Supplies a PartialSignUpFragment with an AuthPresenter by reading it from a Provider and storing
 * it in the fragment's injectedPresenter field.
 */
package com.calnovo.baseapplication.authentication.forgotpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterHostMembersInjector implements MembersInjector<PartialSignUpFragment> {
  private final Provider<AuthPresenter> injectedPresenterProvider;

  public PresenterHostMembersInjector(Provider<AuthPresenter> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static MembersInjector<PartialSignUpFragment> create(
      Provider<AuthPresenter> injectedPresenterProvider) {
    return new PresenterHostMembersInjector(injectedPresenterProvider);
  }

  @Override
  public void injectMembers(PartialSignUpFragment instance) {
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  /**
   * Writes the field directly and replaces any presenter already there; the fragment must expose
   * injectedPresenter to this package for the assignment to compile.
   */
  public static void injectInjectedPresenter(PartialSignUpFragment instance,
      AuthPresenter injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }
}
