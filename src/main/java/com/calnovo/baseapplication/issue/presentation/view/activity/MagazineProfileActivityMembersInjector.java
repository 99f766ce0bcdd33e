/*
 * Writes an IssueDetailPresenter into MagazineProfileActivity.presenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.magazine.contract.IssueDetailPresenter;

/**
 * Fills MagazineProfileActivity's injected fields; its component calls these from inject().
 */
public final class MagazineProfileActivityMembersInjector {
  private MagazineProfileActivityMembersInjector() {
  }

  public static void injectPresenter(MagazineProfileActivity instance, IssueDetailPresenter presenter) {
    // A direct write with no null check, so a second call replaces the first presenter.
    instance.presenter = presenter;
  }
}
