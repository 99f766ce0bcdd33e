/*
 * Non-instantiable; injectPresenter writes the FacebookAuthPresenter directly into the button's
 * presenter field, which must stay visible to this package.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Fills FacebookAuthButton's injected fields; its component calls these from inject().
 */
public final class FacebookAuthButtonMembersInjector {
  private FacebookAuthButtonMembersInjector() {
  }

  public static void injectPresenter(FacebookAuthButton instance, FacebookAuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
