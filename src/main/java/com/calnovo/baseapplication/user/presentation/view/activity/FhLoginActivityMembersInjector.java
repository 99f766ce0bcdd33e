/*
 * Static only: the method assigns the FhLoginPresenter straight to presenter, bypassing any
 * setter, so the field must be package-visible.
 */
package com.calnovo.baseapplication.user.presentation.view.activity;

/**
 * Fills FhLoginActivity's injected fields; its component calls these from inject().
 */
public final class FhLoginActivityMembersInjector {
  private FhLoginActivityMembersInjector() {
  }

  public static void injectPresenter(FhLoginActivity instance, FhLoginPresenter presenter) {
    instance.presenter = presenter;
  }
}
