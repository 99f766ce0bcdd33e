/*
 * Has no instances; injectPresenter sets the activity's presenter field directly to the given
 * ChangePasswordPresenter, so that field needs at least package visibility.
 */
package com.calnovo.baseapplication.user.presentation.view.activity;

/**
 * Fills ChangePasswordActivity's injected fields; its component calls these from inject().
 */
public final class ChangePasswordActivityMembersInjector {
  private ChangePasswordActivityMembersInjector() {
  }

  public static void injectPresenter(ChangePasswordActivity instance, ChangePasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
