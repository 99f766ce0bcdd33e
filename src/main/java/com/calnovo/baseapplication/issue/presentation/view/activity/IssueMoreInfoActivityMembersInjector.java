/*
 * Hands an IssueCategoryTracker to IssueMoreInfoActivity by writing its presenter field.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.magazine.contract.IssueCategoryTracker;

/**
 * Fills IssueMoreInfoActivity's injected fields; its component calls these from inject().
 */
public final class IssueMoreInfoActivityMembersInjector {
  private IssueMoreInfoActivityMembersInjector() {
  }

  public static void injectPresenter(IssueMoreInfoActivity instance, IssueCategoryTracker presenter) {
    // The field must be non-private and in this package, and the value is not validated.
    instance.presenter = presenter;
  }
}
