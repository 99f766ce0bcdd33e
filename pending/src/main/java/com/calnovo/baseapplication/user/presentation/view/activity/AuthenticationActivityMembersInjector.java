package com.calnovo.baseapplication.user.presentation.view.activity;

/**
 * Fills AuthenticationActivity's injected fields; its component calls these from inject().
 */
public final class AuthenticationActivityMembersInjector {
  private AuthenticationActivityMembersInjector() {
  }

  public static void injectPresenter(AuthenticationActivity instance, GuestUserView presenter) {
    instance.presenter = presenter;
  }
}
