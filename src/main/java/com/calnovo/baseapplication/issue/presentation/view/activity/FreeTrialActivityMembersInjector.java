/*
 * Sets FreeTrialActivity.presenter to the given FreeTrialPresenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.magazine.contract.FreeTrialPresenter;

/**
 * Fills FreeTrialActivity's injected fields; its component calls these from inject().
 */
public final class FreeTrialActivityMembersInjector {
  private FreeTrialActivityMembersInjector() {
  }

  public static void injectPresenter(FreeTrialActivity instance, FreeTrialPresenter presenter) {
    // A plain assignment: repeated calls overwrite the field, and null passes through unchecked.
    instance.presenter = presenter;
  }
}
