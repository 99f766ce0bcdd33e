/*
 * Binds the sort-filter dialog layout to typed fields. An inflate call builds the tree from
 * R.layout.dialog_fragment_library_sort_filter and passes its root to bind. bind finds three
 * SortDialogRow children and the zbshHeader header by id, then stores them with the LinearLayout
 * root. bind also works on a tree inflated elsewhere. It fails with a NullPointerException that
 * names the first id it cannot find.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.base.presentation.custom.CalnovoBottomSheetHeader;
import com.calnovo.baseapplication.library.presentation.view.custom.SortDialogRow;

public final class LibrarySortFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SortDialogRow alphabeticalSortType;

  @NonNull
  public final SortDialogRow dateAddedSortType;

  @NonNull
  public final SortDialogRow publishDateSortType;

  @NonNull
  public final CalnovoBottomSheetHeader zbshHeader;

  private LibrarySortFilterBinding(@NonNull LinearLayout rootView,
      @NonNull SortDialogRow alphabeticalSortType, @NonNull SortDialogRow dateAddedSortType,
      @NonNull SortDialogRow publishDateSortType, @NonNull CalnovoBottomSheetHeader zbshHeader) {
    this.rootView = rootView;
    this.alphabeticalSortType = alphabeticalSortType;
    this.dateAddedSortType = dateAddedSortType;
    this.publishDateSortType = publishDateSortType;
    this.zbshHeader = zbshHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrarySortFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibrarySortFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the caller's flag is applied by the addView
    // below. parent must be non-null whenever attachToParent is true, because addView is then
    // called on it.
    View root = inflater.inflate(R.layout.dialog_fragment_library_sort_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibrarySortFilterBinding bind(@NonNull View rootView) {
    // id holds the id of the lookup in progress. After a break it still names the view that was
    // missing, and the message below uses it.
    int id;
    missingId: {
      id = R.id.alphabetical_sort_type;
      SortDialogRow alphabeticalSortType = rootView.findViewById(id);
      if (alphabeticalSortType == null) {
        break missingId;
      }

      id = R.id.date_added_sort_type;
      SortDialogRow dateAddedSortType = rootView.findViewById(id);
      if (dateAddedSortType == null) {
        break missingId;
      }

      id = R.id.publish_date_sort_type;
      SortDialogRow publishDateSortType = rootView.findViewById(id);
      if (publishDateSortType == null) {
        break missingId;
      }

      id = R.id.zbsh_header;
      CalnovoBottomSheetHeader zbshHeader = rootView.findViewById(id);
      if (zbshHeader == null) {
        break missingId;
      }

      // The root is cast to LinearLayout. A tree whose root is any other view type fails here with
      // ClassCastException, even when all four ids were found.
      return new LibrarySortFilterBinding((LinearLayout) rootView, alphabeticalSortType,
          dateAddedSortType, publishDateSortType, zbshHeader);
    }
    // Reached only through a break. getResourceName turns the int id into its resource name, so a
    // missing date_added_sort_type row gives a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
