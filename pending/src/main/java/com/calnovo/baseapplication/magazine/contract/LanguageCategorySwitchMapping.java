/*
 * Numbers PurchaseFilter constants Language 1 and Category 2, the reverse of
 * PurchaseFilterSwitchMapping, in an ordinal-indexed array; unmapped constants read 0.
 */
package com.calnovo.baseapplication.magazine.contract;

import com.calnovo.baseapplication.issue.presentation.model.PurchaseFilter;

/** Filter switch mapping by language and category. */
public final class LanguageCategorySwitchMapping {
  public static final int[] $EnumSwitchMapping$0 = new int[PurchaseFilter.values().length];

  static {
    $EnumSwitchMapping$0[PurchaseFilter.Language.ordinal()] = 1;
    $EnumSwitchMapping$0[PurchaseFilter.Category.ordinal()] = 2;
  }
}
