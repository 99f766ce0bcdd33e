/*
 * Injects a SignInFormPresenter, obtained from a Provider, into the injectedPresenter field of a
 * SignInFormFragment as a Dagger MembersInjector.
 */
package com.calnovo.baseapplication.authentication.forgotpassword;

import com.calnovo.baseapplication.user.presentation.presenter.signin.SignInFormPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationMembersInjector implements MembersInjector<SignInFormFragment> {
  private final Provider<SignInFormPresenter> injectedPresenterProvider;

  public NotificationMembersInjector(Provider<SignInFormPresenter> injectedPresenterProvider) {
    this.injectedPresenterProvider = injectedPresenterProvider;
  }

  public static MembersInjector<SignInFormFragment> create(
      Provider<SignInFormPresenter> injectedPresenterProvider) {
    return new NotificationMembersInjector(injectedPresenterProvider);
  }

  @Override
  public void injectMembers(SignInFormFragment instance) {
    // The provider is read only here, at injection time, never in the constructor or create; the
    // static helper below performs the actual field write.
    injectInjectedPresenter(instance, injectedPresenterProvider.get());
  }

  public static void injectInjectedPresenter(SignInFormFragment instance,
      SignInFormPresenter injectedPresenter) {
    instance.injectedPresenter = injectedPresenter;
  }
}
