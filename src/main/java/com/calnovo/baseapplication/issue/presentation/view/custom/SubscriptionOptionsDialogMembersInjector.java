/*
 * Writes a MagazineSubscriptionPresenter into SubscriptionOptionsDialog.presenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.custom;

import com.calnovo.baseapplication.magazine.contract.MagazineSubscriptionPresenter;

/**
 * Fills SubscriptionOptionsDialog's injected fields; its component calls these from inject().
 */
public final class SubscriptionOptionsDialogMembersInjector {
  private SubscriptionOptionsDialogMembersInjector() {
  }

  public static void injectPresenter(SubscriptionOptionsDialog instance, MagazineSubscriptionPresenter presenter) {
    // A direct assignment: the field must be visible to the package, and a null argument is stored
    // unchanged.
    instance.presenter = presenter;
  }
}
