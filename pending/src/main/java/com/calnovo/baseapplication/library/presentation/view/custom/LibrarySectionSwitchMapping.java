/*
 * Numbers LibrarySection constants ISSUES 1, BOOKMARKS 2, DOWNLOADED 3 and ARCHIVED 4 in an array
 * indexed by ordinal. The numbers stay fixed if the enum's declaration order changes, and any
 * other constant reads 0.
 */
package com.calnovo.baseapplication.library.presentation.view.custom;

import com.calnovo.baseapplication.library.presentation.view.library.LibrarySection;

/** Library section switch mapping. */
public final class LibrarySectionSwitchMapping {
  public static final int[] $EnumSwitchMapping$0 = new int[LibrarySection.values().length];

  static {
    $EnumSwitchMapping$0[LibrarySection.ISSUES.ordinal()] = 1;
    $EnumSwitchMapping$0[LibrarySection.BOOKMARKS.ordinal()] = 2;
    $EnumSwitchMapping$0[LibrarySection.DOWNLOADED.ordinal()] = 3;
    $EnumSwitchMapping$0[LibrarySection.ARCHIVED.ordinal()] = 4;
  }
}
