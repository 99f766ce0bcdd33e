/*
 * Fills the injectedPresenter field of a SignUpFragment with a SignUpPresenter taken from a
 * Provider, under Dagger's MembersInjector contract. The static helper writes the field directly,
 * so that field must be reachable from this package.
 */
package com.calnovo.baseapplication.authentication.forgotpassword;

import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountMembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpPresenter> injectedPresenterProvider;

  public AccountMembersInjector(Provider<SignUpPresenter> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<SignUpPresenter> injectedPresenterProvider) {
    return new AccountMembersInjector(injectedPresenterProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // The provider is asked for a presenter on every call, so injecting the same fragment twice
    // calls get() twice.
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectInjectedPresenter(SignUpFragment instance,
      SignUpPresenter injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }
}
