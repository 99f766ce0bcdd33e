/*
 * No instances; it writes a ZenithAuthPresenter straight into presenter, the presenter type shared
 * by the other Zenith views.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Fills ZenithSignInLabelView's injected fields; its component calls these from inject().
 */
public final class ZenithSignInLabelViewMembersInjector {
  private ZenithSignInLabelViewMembersInjector() {
  }

  public static void injectPresenter(ZenithSignInLabelView instance, ZenithAuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
