/*
 * The private constructor leaves only the static method, which assigns a
 * FacebookPartialSignInPresenter to presenter by direct access, so that field cannot be private.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Fills FacebookPartialSignInView's injected fields; its component calls these from inject().
 */
public final class FacebookPartialSignInViewMembersInjector {
  private FacebookPartialSignInViewMembersInjector() {
  }

  public static void injectPresenter(FacebookPartialSignInView instance, FacebookPartialSignInPresenter presenter) {
    instance.presenter = presenter;
  }
}
