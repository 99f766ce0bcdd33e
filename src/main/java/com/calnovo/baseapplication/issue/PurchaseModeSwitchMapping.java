/*
 * Numbers PurchaseMode SINGLE_ISSUE 1 and SUBSCRIPTION 2 in an array indexed by ordinal, filled
 * once at class initialization; any other mode reads 0.
 */
package com.calnovo.baseapplication.issue;

import com.calnovo.services.model.request.PurchaseMode;

/** Purchase mode switch mapping. */
public final class PurchaseModeSwitchMapping {
  public static final int[] $EnumSwitchMapping$0 = new int[PurchaseMode.values().length];

  static {
    $EnumSwitchMapping$0[PurchaseMode.SINGLE_ISSUE.ordinal()] = 1;
    $EnumSwitchMapping$0[PurchaseMode.SUBSCRIPTION.ordinal()] = 2;
  }
}
