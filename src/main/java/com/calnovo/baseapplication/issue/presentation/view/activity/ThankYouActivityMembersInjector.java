/*
 * Writes a PurchaseTrackingView into ThankYouActivity.presenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.magazine.contract.PurchaseTrackingView;

/**
 * Fills ThankYouActivity's injected fields; its component calls these from inject().
 */
public final class ThankYouActivityMembersInjector {
  private ThankYouActivityMembersInjector() {
  }

  public static void injectPresenter(ThankYouActivity instance, PurchaseTrackingView presenter) {
    // Any earlier value is overwritten, and null is accepted without a check.
    instance.presenter = presenter;
  }
}
