/*
 * Holds three styleable arrays from R in one class, so custom views index them by the positions
 * noted beside each.
 */
package com.calnovo.baseapplication;

import com.sew.news.R;

/**
 * The attribute sets that the app's custom views read from their layouts.
 */
public final class StyleableAttributes {

  /** 0: isPrimary. */
  public static final int[] CalnovoConversionButton = R.styleable.CalnovoConversionButton;
  /** 0: android:icon, 1: android:title. */
  public static final int[] CalnovoBottomSheetElement = R.styleable.CalnovoBottomSheetElement;
  /** 0: android:title. */
  public static final int[] SortDialogRow = R.styleable.SortDialogRow;

  /**
   * Blocks instantiation; only the static arrays are used.
   */
  private StyleableAttributes() {
  }
}
