/*
 * Assigns a FollowedItemsListPresenter to FollowedItemsListActivity.presenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.issue.presentation.presenter.FollowedItemsListPresenter;

/**
 * Fills FollowedItemsListActivity's injected fields; its component calls these from inject().
 */
public final class FollowedItemsListActivityMembersInjector {
  private FollowedItemsListActivityMembersInjector() {
  }

  public static void injectPresenter(FollowedItemsListActivity instance, FollowedItemsListPresenter presenter) {
    // Overwrites any earlier value. The field must be reachable from this package, and it gets no
    // null check.
    instance.presenter = presenter;
  }
}
