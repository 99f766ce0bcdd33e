/*
 * Binds the pdf_pages_bottom_sheet layout, a ConstraintLayout root with a drag handle image and a
 * RecyclerView, into final fields. inflate creates the layout and hands the root to bind. bind
 * checks the two children by ID and throws a NullPointerException naming the first absent one.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class PdfPagesBottomSheetBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final RecyclerView navigationRecyclerView;

  public final ImageView pdfNavigationHandle;

  /**
   * Same object as the root: bind assigns it from the cast root rather than a lookup, so it can
   * never be the missing view.
   */
  public final ConstraintLayout pdfPagesBottomSheetId;

  private PdfPagesBottomSheetBinding(ConstraintLayout rootView,
      RecyclerView navigationRecyclerView, ImageView pdfNavigationHandle,
      ConstraintLayout pdfPagesBottomSheetId) {
    this.rootView = rootView;
    this.navigationRecyclerView = navigationRecyclerView;
    this.pdfNavigationHandle = pdfNavigationHandle;
    this.pdfPagesBottomSheetId = pdfPagesBottomSheetId;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PdfPagesBottomSheetBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added to it after
   * inflation.
   */
  public static PdfPagesBottomSheetBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pdf_pages_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PdfPagesBottomSheetBinding bind(View rootView) {
    int id;
    // Only the two child lookups can break out of this block, and id then names whichever of them
    // failed.
    missingId: {
      id = R.id.navigation_recycler_view;
      RecyclerView navigationRecyclerView = rootView.findViewById(id);
      if (navigationRecyclerView == null) {
        break missingId;
      }

      id = R.id.pdf_navigation_handle;
      ImageView pdfNavigationHandle = rootView.findViewById(id);
      if (pdfNavigationHandle == null) {
        break missingId;
      }

      // A root of any other type fails here with ClassCastException rather than the missing-view
      // exception.
      ConstraintLayout pdfPagesBottomSheetId = (ConstraintLayout) rootView;

      return new PdfPagesBottomSheetBinding((ConstraintLayout) rootView, navigationRecyclerView,
          pdfNavigationHandle, pdfPagesBottomSheetId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
