/*
 * Static only; it takes the same Auth0SignInPresenter type as the sign-in view and writes it into
 * presenter by direct field access.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Fills Auth0SignUpLabelView's injected fields; its component calls these from inject().
 */
public final class Auth0SignUpLabelViewMembersInjector {
  private Auth0SignUpLabelViewMembersInjector() {
  }

  public static void injectPresenter(Auth0SignUpLabelView instance, Auth0SignInPresenter presenter) {
    instance.presenter = presenter;
  }
}
