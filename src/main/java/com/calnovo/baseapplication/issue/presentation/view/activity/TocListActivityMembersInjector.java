/*
 * Assigns a TocPresenter2 to TocListActivity.presenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.magazine.contract.TocPresenter2;

/**
 * Fills TocListActivity's injected fields; its component calls these from inject().
 */
public final class TocListActivityMembersInjector {
  private TocListActivityMembersInjector() {
  }

  public static void injectPresenter(TocListActivity instance, TocPresenter2 presenter) {
    // This is a direct field write, so presenter cannot be private.
    instance.presenter = presenter;
  }
}
