/*
 * Marks only LibrarySection.BOOKMARKS with 1 in an ordinal-indexed array, and every other section
 * reads the default 0.
 */
package com.calnovo.baseapplication.library.presentation.view.library;

/** Library section switch mapping for bookmarks. */
public final class BookmarkSectionSwitchMapping {
  public static final int[] $EnumSwitchMapping$0 = new int[LibrarySection.values().length];

  static {
    $EnumSwitchMapping$0[LibrarySection.BOOKMARKS.ordinal()] = 1;
  }
}
