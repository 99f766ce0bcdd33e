/*
 * Binds the fragment_search_result layout, a RelativeLayout root holding a result list, an
 * empty-state stub and an error view. inflate creates the tree detached, optionally adds it to the
 * parent, and hands the root to bind. bind resolves the children in a fixed order, reuses the root
 * itself as searchContainer and wraps the error view in an ErrorViewBinding. It throws with the
 * resource name of the first missing id.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class FragmentSearchResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout searchContainer;

  /**
   * Holds the ViewStub itself, not whatever it would inflate. An inflated ViewStub removes itself
   * from its parent, so a later bind on the same root would fail at this lookup.
   */
  @NonNull
  public final ViewStub viewstubEmtpySearchSearchResult;

  @NonNull
  public final ErrorViewBinding viewstubErrorViewSearchResult;

  private FragmentSearchResultBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RelativeLayout searchContainer,
      @NonNull ViewStub viewstubEmtpySearchSearchResult,
      @NonNull ErrorViewBinding viewstubErrorViewSearchResult) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.searchContainer = searchContainer;
    this.viewstubEmtpySearchSearchResult = viewstubEmtpySearchSearchResult;
    this.viewstubErrorViewSearchResult = viewstubErrorViewSearchResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_search_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchResultBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // No lookup here, because the root doubles as searchContainer. This cast throws
      // ClassCastException if the root is not a RelativeLayout.
      RelativeLayout searchContainer = (RelativeLayout) rootView;

      id = R.id.viewstub_emtpy_search_search_result;
      ViewStub viewstubEmtpySearchSearchResult = rootView.findViewById(id);
      if (viewstubEmtpySearchSearchResult == null) {
        break missingId;
      }

      id = R.id.viewstub_error_view_search_result;
      // Fetched as a plain View rather than a ViewStub, and wrapped only after the null check
      // passes.
      View viewstubErrorViewSearchResult = rootView.findViewById(id);
      if (viewstubErrorViewSearchResult == null) {
        break missingId;
      }
      ErrorViewBinding binding_viewstubErrorViewSearchResult = ErrorViewBinding.bind(viewstubErrorViewSearchResult);

      return new FragmentSearchResultBinding((RelativeLayout) rootView, recyclerView, searchContainer, viewstubEmtpySearchSearchResult, binding_viewstubErrorViewSearchResult);
    }
    // For example, if the stub lookup fails, id is R.id.viewstub_emtpy_search_search_result and
    // the message carries that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
