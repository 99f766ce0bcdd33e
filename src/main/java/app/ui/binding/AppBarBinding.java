/*
 * Binds an inflated app bar layout to typed fields. bind looks up the collapsing toolbar, the tabs
 * and the toolbar under the given root, then builds a holder of final fields whose getRoot returns
 * that root. Lookups run in a fixed order and stop at the first view not found, which is reported
 * by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.calnovo.core.presentation.view.TabLayout;
import com.calnovo.core.presentation.view.CalnovoToolbar;

import app.main.ui.ViewIds;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final CalnovoToolbar toolbar;

  private AppBarBinding(@NonNull AppBarLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull TabLayout tabs,
      @NonNull CalnovoToolbar toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.collapsingToolbar = collapsingToolbar;
    this.tabs = tabs;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // The cast throws ClassCastException if the root is not an AppBarLayout, and the same object
    // ends up stored as both rootView and appBar.
    AppBarLayout appBar = (AppBarLayout) rootView;

    int id;
    // id is set before each lookup, so after a break out of this labeled block it holds the id of
    // the first missing view; if tabs and toolbar are both absent, only the tabs id is named.
    missingId: {
      id = ViewIds.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = ViewIds.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = ViewIds.toolbar;
      CalnovoToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new AppBarBinding((AppBarLayout) rootView, appBar, collapsingToolbar, tabs, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
