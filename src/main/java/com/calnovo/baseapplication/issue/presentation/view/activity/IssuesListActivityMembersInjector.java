/*
 * Stores a BaseIssueListPresenter in IssuesListActivity.presenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.issue.presentation.presenter.BaseIssueListPresenter;

/**
 * Fills IssuesListActivity's injected fields; its component calls these from inject().
 */
public final class IssuesListActivityMembersInjector {
  /**
   * The constructor is private, so the class offers only its static method.
   */
  private IssuesListActivityMembersInjector() {
  }

  public static void injectPresenter(IssuesListActivity instance, BaseIssueListPresenter presenter) {
    // The field is written directly, so its declared type must accept a BaseIssueListPresenter.
    instance.presenter = presenter;
  }
}
