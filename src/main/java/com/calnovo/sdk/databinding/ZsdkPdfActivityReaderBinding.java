/*
 * Gives typed access to the views of the zsdk_pdf_activity_reader layout, whose root is a
 * TocLayout. inflate builds the tree and passes the root to bind, which finds the coordinator,
 * toolbar, toolbar title and reader view, and hands the included nav_view_toc_list_id subtree to
 * NavViewTocListBinding.bind so it is exposed as a nested binding rather than a plain view.
 * tocLayout and getRoot are the same root object. The holder is built only after every lookup
 * succeeds; otherwise the first missing id is named in a NullPointerException.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.custom.PdfReaderView;
import com.calnovo.sdk.presentation.reader.view.custom.toc.TocLayout;

public final class ZsdkPdfActivityReaderBinding implements ViewBinding {
  @NonNull
  private final TocLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final NavViewTocListBinding navViewTocListId;

  @NonNull
  public final Toolbar pdfToolbar;

  @NonNull
  public final TextView pdfToolbarTitle;

  @NonNull
  public final PdfReaderView readerView;

  @NonNull
  public final TocLayout tocLayout;

  private ZsdkPdfActivityReaderBinding(@NonNull TocLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull NavViewTocListBinding navViewTocListId,
      @NonNull Toolbar pdfToolbar, @NonNull TextView pdfToolbarTitle,
      @NonNull PdfReaderView readerView, @NonNull TocLayout tocLayout) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.navViewTocListId = navViewTocListId;
    this.pdfToolbar = pdfToolbar;
    this.pdfToolbarTitle = pdfToolbarTitle;
    this.readerView = readerView;
    this.tocLayout = tocLayout;
  }

  @Override
  @NonNull
  public TocLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkPdfActivityReaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkPdfActivityReaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; addView below does the attaching and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.zsdk_pdf_activity_reader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkPdfActivityReaderBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.coordinator_layout;
      CoordinatorLayout coordinatorLayout = rootView.findViewById(id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.nav_view_toc_list_id;
      // Looked up as a plain View because it is the root of an included layout; its own children
      // are resolved by the nested binding on the next step.
      View navViewTocListId = rootView.findViewById(id);
      if (navViewTocListId == null) {
        break missingId;
      }
      NavViewTocListBinding binding_navViewTocListId = NavViewTocListBinding.bind(navViewTocListId);

      id = R.id.pdf_toolbar;
      Toolbar pdfToolbar = rootView.findViewById(id);
      if (pdfToolbar == null) {
        break missingId;
      }

      id = R.id.pdf_toolbar_title;
      TextView pdfToolbarTitle = rootView.findViewById(id);
      if (pdfToolbarTitle == null) {
        break missingId;
      }

      id = R.id.reader_view;
      PdfReaderView readerView = rootView.findViewById(id);
      if (readerView == null) {
        break missingId;
      }

      // No lookup for the root; a root that is not a TocLayout fails here with ClassCastException.
      TocLayout tocLayout = (TocLayout) rootView;

      return new ZsdkPdfActivityReaderBinding((TocLayout) rootView, coordinatorLayout,
          binding_navViewTocListId, pdfToolbar, pdfToolbarTitle, readerView, tocLayout);
    }
    // id names the lookup that returned null; for example, with the toolbar found but its title
    // absent, the message carries the resource name of R.id.pdf_toolbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
