/*
 * Assigns PurchaseFilter constants fixed numbers, Category 1 and Language 2, in an array indexed
 * by ordinal; any other constant reads 0.
 */
package com.calnovo.baseapplication.issue.presentation.presenter;

import com.calnovo.baseapplication.issue.presentation.model.PurchaseFilter;

public final class PurchaseFilterSwitchMapping {
  public static final int[] $EnumSwitchMapping$0 = new int[PurchaseFilter.values().length];

  static {
    $EnumSwitchMapping$0[PurchaseFilter.Category.ordinal()] = 1;
    $EnumSwitchMapping$0[PurchaseFilter.Language.ordinal()] = 2;
  }
}
