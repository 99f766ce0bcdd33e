/*
 * Holds the table-of-contents overview layout: a linear-layout root and one GridRecyclerView from
 * the base application package. inflate loads the layout and passes the root to bind. bind finds
 * the recycler view by id and builds the holder. If the view is absent, bind throws a
 * NullPointerException that names the id.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;
import com.calnovo.baseapplication.base.presentation.view.GridRecyclerView;

public final class ZsdkFragmentTocOverviewBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * The result of findViewById is cast to GridRecyclerView, so a view of another type under this
   * id throws ClassCastException.
   */
  @NonNull
  public final GridRecyclerView recyclerView;

  private ZsdkFragmentTocOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull GridRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkFragmentTocOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkFragmentTocOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent with attachToParent true makes addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.zsdk_fragment_toc_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkFragmentTocOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.recycler_view;
      GridRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the top element is not a LinearLayout.
      return new ZsdkFragmentTocOverviewBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
