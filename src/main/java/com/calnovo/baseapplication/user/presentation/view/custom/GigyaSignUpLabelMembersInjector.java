/*
 * Non-instantiable; the static method sets presenter to a GigyaAuthPresenter by direct field
 * access, bypassing any setter.
 */
package com.calnovo.baseapplication.user.presentation.view.custom;

/**
 * Fills GigyaSignUpLabel's injected fields; its component calls these from inject().
 */
public final class GigyaSignUpLabelMembersInjector {
  private GigyaSignUpLabelMembersInjector() {
  }

  public static void injectPresenter(GigyaSignUpLabel instance, GigyaAuthPresenter presenter) {
    instance.presenter = presenter;
  }
}
