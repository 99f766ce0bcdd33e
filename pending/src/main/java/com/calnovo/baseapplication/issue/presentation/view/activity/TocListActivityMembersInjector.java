package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.issue.presentation.contract.TocPresenter;

/**
 * Fills TocListActivity's injected fields; its component calls these from inject().
 */
public final class TocListActivityMembersInjector {
  private TocListActivityMembersInjector() {
  }

  public static void injectPresenter(TocListActivity instance, TocPresenter presenter) {
    instance.presenter = presenter;
  }
}
