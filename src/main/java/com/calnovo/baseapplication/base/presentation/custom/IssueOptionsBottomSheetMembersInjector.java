/*
 * Static helper that writes the presenter into the bottom sheet's field; the private constructor
 * keeps it from being instantiated.
 */
package com.calnovo.baseapplication.base.presentation.custom;

/**
 * Fills IssueOptionsBottomSheet's injected fields; its component calls these from inject().
 */
public final class IssueOptionsBottomSheetMembersInjector {
  private IssueOptionsBottomSheetMembersInjector() {
  }

  public static void injectPresenter(IssueOptionsBottomSheet instance, IssueOptionsPresenter presenter) {
    instance.presenter = presenter;
  }
}
