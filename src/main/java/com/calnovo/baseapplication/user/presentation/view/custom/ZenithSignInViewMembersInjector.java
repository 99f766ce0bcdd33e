/*
 * Static only; the ZenithAuthPresenter is assigned by plain field access, so the view's presenter
 * field must be package-visible.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Fills ZenithSignInView's injected fields; its component calls these from inject().
 */
public final class ZenithSignInViewMembersInjector {
  private ZenithSignInViewMembersInjector() {
  }

  public static void injectPresenter(ZenithSignInView instance, ZenithAuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
