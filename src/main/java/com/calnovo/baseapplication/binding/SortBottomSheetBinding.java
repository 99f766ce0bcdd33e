/*
 * Inflates dialog_fragment_category_sort_filter and exposes its three sort rows and header as
 * fields. inflate creates the tree detached, optionally attaches it to the parent, and passes the
 * root to bind. bind looks up the four ids in order and either returns a full instance or throws
 * with the resource name of the first one it could not find.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetHeader;
import com.calnovo.baseapplication.library.presentation.view.custom.SortDialogRow;

/**
 * Binding for dialog_fragment_category_sort_filter: a FrameLayout root holding three SortDialogRow
 * entries and a CalnovoBottomSheetHeader, all required.
 */
public final class SortBottomSheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each row is a separate field, and this class holds no selection state of its own.
   */
  @NonNull
  public final SortDialogRow alphabeticalSortType;

  @NonNull
  public final SortDialogRow mostPopularSortType;

  @NonNull
  public final SortDialogRow recommendedSortType;

  @NonNull
  public final CalnovoBottomSheetHeader zbshHeader;

  private SortBottomSheetBinding(@NonNull FrameLayout rootView,
      @NonNull SortDialogRow alphabeticalSortType, @NonNull SortDialogRow mostPopularSortType,
      @NonNull SortDialogRow recommendedSortType, @NonNull CalnovoBottomSheetHeader zbshHeader) {
    this.rootView = rootView;
    this.alphabeticalSortType = alphabeticalSortType;
    this.mostPopularSortType = mostPopularSortType;
    this.recommendedSortType = recommendedSortType;
    this.zbshHeader = zbshHeader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SortBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SortBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params, and attaching is a separate step.
    View root = inflater.inflate(R.layout.dialog_fragment_category_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SortBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Rows are checked alphabetical, most popular, recommended, then the header. A layout missing
    // only zbsh_header passes three checks before id settles on R.id.zbsh_header.
    missingId: {
      id = R.id.alphabetical_sort_type;
      SortDialogRow alphabeticalSortType = rootView.findViewById(id);
      if (alphabeticalSortType == null) {
        break missingId;
      }

      id = R.id.most_popular_sort_type;
      SortDialogRow mostPopularSortType = rootView.findViewById(id);
      if (mostPopularSortType == null) {
        break missingId;
      }

      id = R.id.recommended_sort_type;
      SortDialogRow recommendedSortType = rootView.findViewById(id);
      if (recommendedSortType == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      // Cast on assignment to CalnovoBottomSheetHeader, so another view type under this id throws
      // ClassCastException rather than NullPointerException.
      CalnovoBottomSheetHeader zbshHeader = rootView.findViewById(id);
      if (zbshHeader == null) {
        break missingId;
      }

      // The FrameLayout root cast is the last step before construction.
      return new SortBottomSheetBinding((FrameLayout) rootView, alphabeticalSortType,
          mostPopularSortType, recommendedSortType, zbshHeader);
    }
    // Only reached via break. The message embeds the full resource name of the id left in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
