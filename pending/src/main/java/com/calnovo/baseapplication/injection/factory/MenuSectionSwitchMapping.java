/*
 * Holds a table that maps each MenuSection constant's ordinal to a fixed case number from 1 to 10,
 * so a switch can branch on a stable int rather than on ordinals, which change if the enum is
 * reordered.
 */
package com.calnovo.baseapplication.injection.factory;

import com.calnovo.baseapplication.user.presentation.settings.view.menu.MenuSection;

public final class MenuSectionSwitchMapping {
  /**
   * Sized by values().length, so any constant not assigned below keeps the default value 0.
   */
  public static final int[] $EnumSwitchMapping$0 = new int[MenuSection.values().length];

  static {
    $EnumSwitchMapping$0[MenuSection.MAIN.ordinal()] = 1;
    $EnumSwitchMapping$0[MenuSection.ABOUT.ordinal()] = 2;
    $EnumSwitchMapping$0[MenuSection.USER_ID.ordinal()] = 3;
    $EnumSwitchMapping$0[MenuSection.SUPPORT.ordinal()] = 4;
    $EnumSwitchMapping$0[MenuSection.HOW_TO_NAVIGATE.ordinal()] = 5;
    $EnumSwitchMapping$0[MenuSection.PREFERENCES.ordinal()] = 6;
    $EnumSwitchMapping$0[MenuSection.LIBRARY_STORAGE.ordinal()] = 7;
    $EnumSwitchMapping$0[MenuSection.DOWNLOAD_OPTIONS.ordinal()] = 8;
    $EnumSwitchMapping$0[MenuSection.READER.ordinal()] = 9;
    $EnumSwitchMapping$0[MenuSection.NOTIFICATIONS.ordinal()] = 10;
  }
}
