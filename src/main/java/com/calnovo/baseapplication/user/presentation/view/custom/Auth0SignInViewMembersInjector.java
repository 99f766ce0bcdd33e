/*
 * No instances; the static method assigns an Auth0SignInPresenter directly to presenter, which
 * therefore must be package-visible.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Fills Auth0SignInView's injected fields; its component calls these from inject().
 */
public final class Auth0SignInViewMembersInjector {
  private Auth0SignInViewMembersInjector() {
  }

  public static void injectPresenter(Auth0SignInView instance, Auth0SignInPresenter presenter) {
    instance.presenter = presenter;
  }
}
