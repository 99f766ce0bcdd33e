/*
 * This class cannot be instantiated. Its one static method assigns a SignInView directly to
 * auth0AuthenticationPresenter, so that field has to stay visible to this package.
 */
package com.calnovo.baseapplication.user.presentation.view.activity;

/**
 * Fills Auth0AuthenticationActivity's injected fields; its component calls these from inject().
 */
public final class Auth0AuthenticationActivityMembersInjector {
  private Auth0AuthenticationActivityMembersInjector() {
  }

  public static void injectAuth0AuthenticationPresenter(Auth0AuthenticationActivity instance, SignInView auth0AuthenticationPresenter) {
    instance.auth0AuthenticationPresenter = auth0AuthenticationPresenter;
  }
}
