/*
 * The private constructor blocks instances; injectPresenter writes the presenter straight into the
 * field, so that field must stay non-private within this package.
 */
package com.calnovo.baseapplication.user.presentation.profile.view.custom.sync_library;

/**
 * Fills ProgressButton's injected fields; its component calls these from inject().
 */
public final class ProgressButtonMembersInjector {
  private ProgressButtonMembersInjector() {
  }

  public static void injectPresenter(ProgressButton instance, ProgressButtonPresenter presenter) {
    instance.presenter = presenter;
  }
}
