/*
 * Static only; assigns a GigyaAuthPresenter directly to the label's presenter field, which
 * therefore must be visible in this package.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Fills GigyaSignInLabel's injected fields; its component calls these from inject().
 */
public final class GigyaSignInLabelMembersInjector {
  private GigyaSignInLabelMembersInjector() {
  }

  public static void injectPresenter(GigyaSignInLabel instance, GigyaAuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
