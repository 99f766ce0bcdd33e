/*
 * Sets RecommendedIssuesListActivity.presenter to a RecommendationsIssueListPresenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.issue.presentation.presenter.RecommendationsIssueListPresenter;

/**
 * Fills RecommendedIssuesListActivity's injected fields; its component calls these from inject().
 */
public final class RecommendedIssuesListActivityMembersInjector {
  /**
   * The class is never instantiated, because its one static method needs no state.
   */
  private RecommendedIssuesListActivityMembersInjector() {
  }

  public static void injectPresenter(RecommendedIssuesListActivity instance, RecommendationsIssueListPresenter presenter) {
    // A plain write, so the field must be visible to this package.
    instance.presenter = presenter;
  }
}
