/*
 * Binds the filter_issues_dialog_fragment layout, a LinearLayout holding a FragmentContainerView
 * and a CalnovoBottomSheetHeader. bind requires both ids, checking the container before the
 * header, and casts the root only when building the result. A missing id throws
 * NullPointerException naming the first absent view.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetHeader;

public final class FilterIssuesDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This is the container view itself. Whatever fragment it hosts is not reachable through this
   * field.
   */
  @NonNull
  public final FragmentContainerView filterFragmentContainerView;

  @NonNull
  public final CalnovoBottomSheetHeader zbshHeader;

  private FilterIssuesDialogFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView filterFragmentContainerView,
      @NonNull CalnovoBottomSheetHeader zbshHeader) {
    this.rootView = rootView;
    this.filterFragmentContainerView = filterFragmentContainerView;
    this.zbshHeader = zbshHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterIssuesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no container layout params apply, and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterIssuesDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView, not by the inflater. A null parent combined with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.filter_issues_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterIssuesDialogFragmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // If both views are missing, only filter_fragment_container_view is reported, because it is
    // checked first.
    missingId: {
      id = R.id.filter_fragment_container_view;
      FragmentContainerView filterFragmentContainerView = rootView.findViewById(id);
      if (filterFragmentContainerView == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      // zbsh_header must be a CalnovoBottomSheetHeader or the assignment throws ClassCastException.
      CalnovoBottomSheetHeader zbshHeader = rootView.findViewById(id);
      if (zbshHeader == null) {
        break missingId;
      }

      // The root is cast after both lookups succeed. A root other than a LinearLayout throws
      // ClassCastException here.
      return new FilterIssuesDialogFragmentBinding((LinearLayout) rootView,
          filterFragmentContainerView, zbshHeader);
    }
    // Example: if only zbsh_header is missing, id is R.id.zbsh_header, and the message carries its
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
