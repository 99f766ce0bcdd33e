/*
 * Re-exports one layout resource id so callers need not import R.
 */
package app.main.ui;

import com.sew.news.R;

/**
 * Ids of the layouts that the toolbar binding inflates.
 */
public final class LayoutIds {

  public static final int calnovo_toolbar = R.layout.calnovo_toolbar;

  private LayoutIds() {
  }
}
