/*
 * Binds the fragment_navigation_list layout, a ConstraintLayout root with one RecyclerView. bind
 * needs just one id lookup, since contentSettings is the root itself.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

/**
 * A view Binding class for the fragment_navigation_list layout.
 */
public final class NavigationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root view; bind fills it from a cast of rootView, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout contentSettings;

  @NonNull
  public final RecyclerView preferencesRecycler;

  private NavigationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentSettings, @NonNull RecyclerView preferencesRecycler) {
    this.rootView = rootView;
    this.contentSettings = contentSettings;
    this.preferencesRecycler = preferencesRecycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_navigation_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigationListBinding bind(@NonNull View rootView) {
    // This cast comes before any lookup, so a root of another type fails with ClassCastException
    // before the recycler is searched for.
    ConstraintLayout contentSettings = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.preferences_recycler;
      RecyclerView preferencesRecycler = rootView.findViewById(id);
      if (preferencesRecycler == null) {
        break missingId;
      }

      // contentSettings and the first argument are the same view, so getRoot and contentSettings
      // return one object.
      return new NavigationListBinding((ConstraintLayout) rootView, contentSettings,
          preferencesRecycler);
    }
    // Only preferences_recycler can be missing here, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
