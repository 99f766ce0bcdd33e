/*
 * Mirrors thirteen R.id values as static fields of a holder class, so other code can refer to them
 * without importing R.
 */
package app.main.ui;

import com.sew.news.R;

/**
 * Ids of the views that the app bar and toolbar bindings look up.
 */
public final class ViewIds {

  /**
   * Renaming or removing one of these ids in the layout resources breaks compilation here until
   * the field is updated.
   */
  public static final int collapsing_toolbar = R.id.collapsing_toolbar;
  public static final int right_menu_options = R.id.right_menu_options;
  public static final int tabs = R.id.tabs;
  public static final int toolbar = R.id.toolbar;
  public static final int toolbar_action_back = R.id.toolbar_action_back;
  public static final int toolbar_action_edit = R.id.toolbar_action_edit;
  public static final int toolbar_action_filter = R.id.toolbar_action_filter;
  public static final int toolbar_action_follow_publication = R.id.toolbar_action_follow_publication;
  public static final int toolbar_action_share = R.id.toolbar_action_share;
  public static final int toolbar_action_sort = R.id.toolbar_action_sort;
  public static final int toolbar_image = R.id.toolbar_image;
  public static final int toolbar_title = R.id.toolbar_title;
  public static final int top_searchview = R.id.top_searchview;

  /**
   * Private, so the holder is never instantiated; only its static fields are read.
   */
  private ViewIds() {
  }
}
