/*
 * Holds four ordinal-indexed tables over BookmarkViewType, filled once when the class initializes.
 * Tables 0 and 1 give VIEW_TYPE_SINGLE_BOOKMARK the number 1, and tables 2 and 3 number
 * VIEW_TYPE_SINGLE_ISSUE 1 and VIEW_TYPE_SINGLE_BOOKMARK 2.
 */
package com.calnovo.baseapplication.library.presentation.view.adapter;

/** View type switch mappings. */
public final class BookmarkViewTypeSwitchMapping {
  public static final int[] $EnumSwitchMapping$0 = new int[BookmarkViewType.values().length];
  public static final int[] $EnumSwitchMapping$1;
  public static final int[] $EnumSwitchMapping$2;
  public static final int[] $EnumSwitchMapping$3;

  static {
    // Each table is as long as values(), so every ordinal is a valid index, and a constant not set
    // reads 0, as VIEW_TYPE_SINGLE_ISSUE does in table 0.
    $EnumSwitchMapping$0[BookmarkViewType.VIEW_TYPE_SINGLE_BOOKMARK.ordinal()] = 1;
    $EnumSwitchMapping$1 = new int[BookmarkViewType.values().length];
    $EnumSwitchMapping$1[BookmarkViewType.VIEW_TYPE_SINGLE_BOOKMARK.ordinal()] = 1;
    $EnumSwitchMapping$2 = new int[BookmarkViewType.values().length];
    $EnumSwitchMapping$2[BookmarkViewType.VIEW_TYPE_SINGLE_ISSUE.ordinal()] = 1;
    $EnumSwitchMapping$2[BookmarkViewType.VIEW_TYPE_SINGLE_BOOKMARK.ordinal()] = 2;
    $EnumSwitchMapping$3 = new int[BookmarkViewType.values().length];
    $EnumSwitchMapping$3[BookmarkViewType.VIEW_TYPE_SINGLE_ISSUE.ordinal()] = 1;
    $EnumSwitchMapping$3[BookmarkViewType.VIEW_TYPE_SINGLE_BOOKMARK.ordinal()] = 2;
  }
}
