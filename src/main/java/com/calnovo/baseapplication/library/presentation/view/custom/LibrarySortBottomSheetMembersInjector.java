/*
 * Stores the given SortSelectionView in LibrarySortBottomSheet.presenter.
 */
package com.calnovo.baseapplication.library.presentation.view.custom;

import com.calnovo.baseapplication.library.presentation.view.SortSelectionView;

/**
 * Fills LibrarySortBottomSheet's injected fields; its component calls these from inject().
 */
public final class LibrarySortBottomSheetMembersInjector {
  private LibrarySortBottomSheetMembersInjector() {
  }

  public static void injectPresenter(LibrarySortBottomSheet instance, SortSelectionView presenter) {
    // The field is set directly with no check, so it must stay visible to this package.
    instance.presenter = presenter;
  }
}
