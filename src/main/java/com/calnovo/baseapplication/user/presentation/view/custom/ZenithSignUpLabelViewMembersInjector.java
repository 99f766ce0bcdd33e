/*
 * The private constructor leaves one static method, which assigns a ZenithAuthPresenter to
 * presenter directly, so that field cannot be private.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Fills ZenithSignUpLabelView's injected fields; its component calls these from inject().
 */
public final class ZenithSignUpLabelViewMembersInjector {
  private ZenithSignUpLabelViewMembersInjector() {
  }

  public static void injectPresenter(ZenithSignUpLabelView instance, ZenithAuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
