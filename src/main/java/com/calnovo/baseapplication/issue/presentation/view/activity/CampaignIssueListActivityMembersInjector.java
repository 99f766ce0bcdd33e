/*
 * Puts a CampaignIssueListPresenter into CampaignIssueListActivity.presenter through one static
 * call.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.issue.presentation.presenter.CampaignIssueListPresenter;

/**
 * Fills CampaignIssueListActivity's injected fields; its component calls these from inject().
 */
public final class CampaignIssueListActivityMembersInjector {
  /**
   * The constructor is private, so the class is never instantiated and only its static method can
   * be called.
   */
  private CampaignIssueListActivityMembersInjector() {
  }

  public static void injectPresenter(CampaignIssueListActivity instance, CampaignIssueListPresenter presenter) {
    instance.presenter = presenter;
  }
}
