/*
 * No instances; it writes a GigyaAuthPresenter straight into presenter, the same presenter type
 * the Gigya labels take.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Fills GigyaSignInButton's injected fields; its component calls these from inject().
 */
public final class GigyaSignInButtonMembersInjector {
  private GigyaSignInButtonMembersInjector() {
  }

  public static void injectPresenter(GigyaSignInButton instance, GigyaAuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
