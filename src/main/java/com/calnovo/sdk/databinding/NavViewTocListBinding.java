/*
 * Binds the views of the nav_view_toc_list layout into final fields. That layout is a
 * NavigationView root with a toolbar and title, a search field with its clear and magnifier icons
 * and background, an empty-search message, and a RecyclerView inside a NestedScrollView. Callers
 * either use an inflate overload, which ends in bind, or pass an already inflated root straight to
 * bind. bind finds each child by ID in a fixed order and stops at the first one that is absent. So
 * a binding object exists only when every listed view was found.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputEditText;
import com.calnovo.sdk.R;

public final class NavViewTocListBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and it is the same object that navView holds.
   */
  private final NavigationView rootView;

  public final ImageView clearTocSearch;

  public final ImageView magnifier;

  public final RecyclerView navDrawerRecyclerView;

  /**
   * Not a child view: bind fills it with the root itself, cast to NavigationView, so it has no
   * lookup and can never be reported missing.
   */
  public final NavigationView navView;

  public final TextView tocEmptySearch;

  public final TextInputEditText tocSearchView;

  public final View tocSearchViewBg;

  public final TextView tocTitle;

  public final Toolbar tocToolbar;

  public final NestedScrollView tocWrapper;

  private NavViewTocListBinding(NavigationView rootView, ImageView clearTocSearch,
      ImageView magnifier, RecyclerView navDrawerRecyclerView, NavigationView navView,
      TextView tocEmptySearch, TextInputEditText tocSearchView, View tocSearchViewBg,
      TextView tocTitle, Toolbar tocToolbar, NestedScrollView tocWrapper) {
    this.rootView = rootView;
    this.clearTocSearch = clearTocSearch;
    this.magnifier = magnifier;
    this.navDrawerRecyclerView = navDrawerRecyclerView;
    this.navView = navView;
    this.tocEmptySearch = tocEmptySearch;
    this.tocSearchView = tocSearchView;
    this.tocSearchViewBg = tocSearchViewBg;
    this.tocTitle = tocTitle;
    this.tocToolbar = tocToolbar;
    this.tocWrapper = tocWrapper;
  }

  @Override
  public NavigationView getRoot() {
    return rootView;
  }

  public static NavViewTocListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it after
   * inflation and a null parent would throw on addView.
   */
  public static NavViewTocListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing attachToRoot as false still lets a non-null parent supply layout params for the
    // root, while the attach step below stays under the caller's flag.
    View root = inflater.inflate(R.layout.nav_view_toc_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NavViewTocListBinding bind(View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID that was
    // not found, and the code after the block turns it into a readable name.
    missingId: {
      id = R.id.clearTocSearch;
      ImageView clearTocSearch = rootView.findViewById(id);
      if (clearTocSearch == null) {
        break missingId;
      }

      id = R.id.magnifier;
      ImageView magnifier = rootView.findViewById(id);
      if (magnifier == null) {
        break missingId;
      }

      id = R.id.nav_drawer_recycler_view;
      RecyclerView navDrawerRecyclerView = rootView.findViewById(id);
      if (navDrawerRecyclerView == null) {
        break missingId;
      }

      // A root that is not a NavigationView makes this cast throw ClassCastException before the
      // remaining lookups run.
      NavigationView navView = (NavigationView) rootView;

      id = R.id.tocEmptySearch;
      TextView tocEmptySearch = rootView.findViewById(id);
      if (tocEmptySearch == null) {
        break missingId;
      }

      id = R.id.tocSearchView;
      TextInputEditText tocSearchView = rootView.findViewById(id);
      if (tocSearchView == null) {
        break missingId;
      }

      id = R.id.tocSearchViewBg;
      View tocSearchViewBg = rootView.findViewById(id);
      if (tocSearchViewBg == null) {
        break missingId;
      }

      id = R.id.toc_title;
      TextView tocTitle = rootView.findViewById(id);
      if (tocTitle == null) {
        break missingId;
      }

      id = R.id.toc_toolbar;
      Toolbar tocToolbar = rootView.findViewById(id);
      if (tocToolbar == null) {
        break missingId;
      }

      id = R.id.tocWrapper;
      NestedScrollView tocWrapper = rootView.findViewById(id);
      if (tocWrapper == null) {
        break missingId;
      }

      // Reaching this point means all nine child lookups succeeded, so no public field of the
      // returned binding is null.
      return new NavViewTocListBinding((NavigationView) rootView, clearTocSearch, magnifier,
          navDrawerRecyclerView, navView, tocEmptySearch, tocSearchView, tocSearchViewBg, tocTitle,
          tocToolbar, tocWrapper);
    }
    // getResourceName resolves the numeric ID to its full resource name. For example, a missing
    // toc_toolbar shows up by that name in the message rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
