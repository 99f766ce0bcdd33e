/*
 * A static helper that stores a PurchaseView in BundleThankYouActivity.presenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.magazine.contract.PurchaseView;

/**
 * Fills BundleThankYouActivity's injected fields; its component calls these from inject().
 */
public final class BundleThankYouActivityMembersInjector {
  private BundleThankYouActivityMembersInjector() {
  }

  public static void injectPresenter(BundleThankYouActivity instance, PurchaseView presenter) {
    // Assigns directly, so the field needs package access or wider, and a null is stored as is.
    instance.presenter = presenter;
  }
}
