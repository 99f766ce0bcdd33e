/*
 * Gives a SignInFragment an AuthenticationFragmentListener, read from a Provider and stored in its
 * injectedPresenter field, following Dagger's MembersInjector contract.
 */
package com.calnovo.baseapplication.authentication.forgotpassword;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SessionMembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<AuthenticationFragmentListener> injectedPresenterProvider;

  public SessionMembersInjector(
      Provider<AuthenticationFragmentListener> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  /**
   * Static factory returning the interface type, equivalent to the public constructor; the
   * provider is kept but not called until injectMembers runs.
   */
  public static MembersInjector<SignInFragment> create(
      Provider<AuthenticationFragmentListener> injectedPresenterProvider) {
    return new SessionMembersInjector(injectedPresenterProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectInjectedPresenter(SignInFragment instance,
      AuthenticationFragmentListener injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }
}
