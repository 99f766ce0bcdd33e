/*
 * Injects a CheckoutPresenter by assigning PurchaseConfirmationActivity.presenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.magazine.contract.CheckoutPresenter;

/**
 * Fills PurchaseConfirmationActivity's injected fields; its component calls these from inject().
 */
public final class PurchaseConfirmationActivityMembersInjector {
  private PurchaseConfirmationActivityMembersInjector() {
  }

  public static void injectPresenter(PurchaseConfirmationActivity instance, CheckoutPresenter presenter) {
    // Nothing is copied or checked, so the activity keeps the very object passed in, null
    // included.
    instance.presenter = presenter;
  }
}
