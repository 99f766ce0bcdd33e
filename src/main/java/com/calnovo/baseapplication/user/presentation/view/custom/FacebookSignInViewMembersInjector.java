/*
 * Static only; the FacebookSignInPresenter is stored by plain field assignment, with no setter, so
 * presenter must be package-visible.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Fills FacebookSignInView's injected fields; its component calls these from inject().
 */
public final class FacebookSignInViewMembersInjector {
  private FacebookSignInViewMembersInjector() {
  }

  public static void injectPresenter(FacebookSignInView instance, FacebookSignInPresenter presenter) {
    instance.presenter = presenter;
  }
}
