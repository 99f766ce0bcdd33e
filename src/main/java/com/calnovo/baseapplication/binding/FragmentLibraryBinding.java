/*
 * Resolves the views of fragment_library: a SelectAllView, a ProgressBar, a LinearLayout, a
 * TabLayout and a LockableViewPager beneath a ConstraintLayout root that is also exposed as
 * relativeLayout. The inflate overloads create the tree detached and optionally add it to a parent
 * before handing the root to bind. bind performs five id lookups in a fixed order and, when one is
 * missing, names it in the exception.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.sew.news.R;
import com.calnovo.baseapplication.base.presentation.view.SelectAllView;
import com.calnovo.baseapplication.library.presentation.view.custom.LockableViewPager;

public final class FragmentLibraryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SelectAllView librarySelectAll;

  @NonNull
  public final ProgressBar librarySyncProgressBar;

  @NonNull
  public final LinearLayout librarySyncView;

  @NonNull
  public final TabLayout libraryTabLayout;

  @NonNull
  public final LockableViewPager libraryViewPager;

  /**
   * Holds the same ConstraintLayout instance as rootView, not a child view.
   */
  @NonNull
  public final ConstraintLayout relativeLayout;

  private FragmentLibraryBinding(@NonNull ConstraintLayout rootView,
      @NonNull SelectAllView librarySelectAll, @NonNull ProgressBar librarySyncProgressBar,
      @NonNull LinearLayout librarySyncView, @NonNull TabLayout libraryTabLayout,
      @NonNull LockableViewPager libraryViewPager, @NonNull ConstraintLayout relativeLayout) {
    this.rootView = rootView;
    this.librarySelectAll = librarySelectAll;
    this.librarySyncProgressBar = librarySyncProgressBar;
    this.librarySyncView = librarySyncView;
    this.libraryTabLayout = libraryTabLayout;
    this.libraryViewPager = libraryViewPager;
    this.relativeLayout = relativeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLibraryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_library, parent, false);
    // The inflater did not attach, so the root is added here. parent must be non-null when
    // attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLibraryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The checks run in this order: library_select_all, library_sync_progress_bar,
    // library_sync_view, library_tab_layout, library_view_pager. Each break follows an assignment
    // to id, so the message below names the lookup that failed.
    missingId: {
      id = R.id.library_select_all;
      SelectAllView librarySelectAll = rootView.findViewById(id);
      if (librarySelectAll == null) {
        break missingId;
      }

      id = R.id.library_sync_progress_bar;
      ProgressBar librarySyncProgressBar = rootView.findViewById(id);
      if (librarySyncProgressBar == null) {
        break missingId;
      }

      id = R.id.library_sync_view;
      LinearLayout librarySyncView = rootView.findViewById(id);
      if (librarySyncView == null) {
        break missingId;
      }

      id = R.id.library_tab_layout;
      TabLayout libraryTabLayout = rootView.findViewById(id);
      if (libraryTabLayout == null) {
        break missingId;
      }

      id = R.id.library_view_pager;
      LockableViewPager libraryViewPager = rootView.findViewById(id);
      if (libraryViewPager == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so this step never reaches the missing-id path; only
      // the cast can fail here.
      ConstraintLayout relativeLayout = (ConstraintLayout) rootView;

      // Both root casts require the top view of fragment_library to be a ConstraintLayout.
      return new FragmentLibraryBinding((ConstraintLayout) rootView, librarySelectAll,
          librarySyncProgressBar, librarySyncView, libraryTabLayout, libraryViewPager,
          relativeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
