/*
 * Builds two ordinal-indexed tables when the class loads. One numbers SyncStatus SYNCING 1, SYNCED
 * 2 and ERROR 3. The other numbers LibrarySection ISSUES 1, DOWNLOADED 2, ARCHIVED 3 and BOOKMARKS
 * 4.
 */
package com.calnovo.baseapplication.library.presentation.view.library;

/** Sync status and library section switch mappings. */
public final class SyncStatusSwitchMapping {
  public static final int[] $EnumSwitchMapping$0 = new int[SyncStatus.values().length];
  public static final int[] $EnumSwitchMapping$1;

  static {
    $EnumSwitchMapping$0[SyncStatus.SYNCING.ordinal()] = 1;
    $EnumSwitchMapping$0[SyncStatus.SYNCED.ordinal()] = 2;
    $EnumSwitchMapping$0[SyncStatus.ERROR.ordinal()] = 3;
    // This order differs from LibrarySectionSwitchMapping, so the two section numberings are not
    // interchangeable.
    $EnumSwitchMapping$1 = new int[LibrarySection.values().length];
    $EnumSwitchMapping$1[LibrarySection.ISSUES.ordinal()] = 1;
    $EnumSwitchMapping$1[LibrarySection.DOWNLOADED.ordinal()] = 2;
    $EnumSwitchMapping$1[LibrarySection.ARCHIVED.ordinal()] = 3;
    $EnumSwitchMapping$1[LibrarySection.BOOKMARKS.ordinal()] = 4;
  }
}
