/*
 * Fills PublicationIssueListActivity.presenter with the IssueListPresenter the caller passes.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.issue.presentation.presenter.IssueListPresenter;

/**
 * Fills PublicationIssueListActivity's injected fields; its component calls these from inject().
 */
public final class PublicationIssueListActivityMembersInjector {
  private PublicationIssueListActivityMembersInjector() {
  }

  public static void injectPresenter(PublicationIssueListActivity instance, IssueListPresenter presenter) {
    // Writing the field from this class requires presenter to be non-private and in the same
    // package.
    instance.presenter = presenter;
  }
}
