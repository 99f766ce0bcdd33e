/*
 * Holds four ordinal-indexed tables over PurchaseMode, filled once at class initialization. Table
 * 0 marks only SUBSCRIPTION with 1, and tables 1 to 3 each mark only SINGLE_ISSUE with 1. Each
 * table therefore reads 1 for its listed mode and 0 for every other mode.
 */
package com.calnovo.baseapplication.issue.presentation.presenter;

import com.calnovo.services.model.request.PurchaseMode;

public final class PurchaseModeFlowSwitchMapping {
  public static final int[] $EnumSwitchMapping$0 = new int[PurchaseMode.values().length];
  public static final int[] $EnumSwitchMapping$1;
  public static final int[] $EnumSwitchMapping$2;
  public static final int[] $EnumSwitchMapping$3;

  static {
    $EnumSwitchMapping$0[PurchaseMode.SUBSCRIPTION.ordinal()] = 1;
    $EnumSwitchMapping$1 = new int[PurchaseMode.values().length];
    $EnumSwitchMapping$1[PurchaseMode.SINGLE_ISSUE.ordinal()] = 1;
    $EnumSwitchMapping$2 = new int[PurchaseMode.values().length];
    $EnumSwitchMapping$2[PurchaseMode.SINGLE_ISSUE.ordinal()] = 1;
    $EnumSwitchMapping$3 = new int[PurchaseMode.values().length];
    $EnumSwitchMapping$3[PurchaseMode.SINGLE_ISSUE.ordinal()] = 1;
  }
}
