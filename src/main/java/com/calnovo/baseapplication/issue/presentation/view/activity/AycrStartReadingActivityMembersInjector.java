/*
 * Writes a caller-supplied PerksView into AycrStartReadingActivity.presenter.
 */
package com.calnovo.baseapplication.issue.presentation.view.activity;

import com.calnovo.baseapplication.magazine.contract.PerksView;

/**
 * Fills AycrStartReadingActivity's injected fields; its component calls these from inject().
 */
public final class AycrStartReadingActivityMembersInjector {
  private AycrStartReadingActivityMembersInjector() {
  }

  public static void injectPresenter(AycrStartReadingActivity instance, PerksView presenter) {
    // This is a direct field write with no null check, so the field must stay visible to this
    // package.
    instance.presenter = presenter;
  }
}
