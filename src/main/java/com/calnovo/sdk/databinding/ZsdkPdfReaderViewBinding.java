/*
 * Gives typed access to the views of the zsdk_pdf_reader_view layout under a ConstraintLayout
 * root. inflate builds the tree and passes the root to bind, which looks up the bookmark
 * animation, bottom bar, loading bar, coordinator and reader control directly, and turns the two
 * included subtrees, pdf_pages_bottom_sheet and zsdk_error_view_id, into nested
 * PdfPagesBottomSheetBinding and ZsdkErrorViewBinding holders. transitionsContainer and getRoot
 * are the same root object. bind builds the holder only when all seven lookups succeed, and
 * otherwise throws NullPointerException naming the first id that was missing.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;
import com.calnovo.sdk.presentation.reader.view.custom.BookmarkAnimation;
import com.calnovo.sdk.presentation.reader.view.custom.PdfReaderControl;
import com.calnovo.sdk.presentation.reader.view.custom.ReaderBottomBar;

public final class ZsdkPdfReaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final BookmarkAnimation bookmarkAnimation;

  @NonNull
  public final ReaderBottomBar bottomBar;

  @NonNull
  public final ProgressBar pbLoading;

  /**
   * Nested binding for the included bottom-sheet layout; its children are reached through this
   * holder, not as fields of this class.
   */
  @NonNull
  public final PdfPagesBottomSheetBinding pdfPagesBottomSheet;

  @NonNull
  public final CoordinatorLayout pdfReaderContainerCoordinator;

  @NonNull
  public final PdfReaderControl pdfReaderController;

  @NonNull
  public final ConstraintLayout transitionsContainer;

  /**
   * Nested binding for the included error view layout, reached the same way.
   */
  @NonNull
  public final ZsdkErrorViewBinding zsdkErrorViewId;

  private ZsdkPdfReaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull BookmarkAnimation bookmarkAnimation, @NonNull ReaderBottomBar bottomBar,
      @NonNull ProgressBar pbLoading, @NonNull PdfPagesBottomSheetBinding pdfPagesBottomSheet,
      @NonNull CoordinatorLayout pdfReaderContainerCoordinator,
      @NonNull PdfReaderControl pdfReaderController,
      @NonNull ConstraintLayout transitionsContainer,
      @NonNull ZsdkErrorViewBinding zsdkErrorViewId) {
    this.rootView = rootView;
    this.bookmarkAnimation = bookmarkAnimation;
    this.bottomBar = bottomBar;
    this.pbLoading = pbLoading;
    this.pdfPagesBottomSheet = pdfPagesBottomSheet;
    this.pdfReaderContainerCoordinator = pdfReaderContainerCoordinator;
    this.pdfReaderController = pdfReaderController;
    this.transitionsContainer = transitionsContainer;
    this.zsdkErrorViewId = zsdkErrorViewId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkPdfReaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkPdfReaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params to the root; addView below attaches it and needs parent
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.zsdk_pdf_reader_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkPdfReaderViewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bookmark_animation;
      BookmarkAnimation bookmarkAnimation = rootView.findViewById(id);
      if (bookmarkAnimation == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      ReaderBottomBar bottomBar = rootView.findViewById(id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = rootView.findViewById(id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.pdf_pages_bottom_sheet;
      // Fetched as a plain View because it roots an included layout; the nested binding on the
      // next step resolves its children.
      View pdfPagesBottomSheet = rootView.findViewById(id);
      if (pdfPagesBottomSheet == null) {
        break missingId;
      }
      PdfPagesBottomSheetBinding binding_pdfPagesBottomSheet = PdfPagesBottomSheetBinding.bind(pdfPagesBottomSheet);

      id = R.id.pdf_reader_container_coordinator;
      CoordinatorLayout pdfReaderContainerCoordinator = rootView.findViewById(id);
      if (pdfReaderContainerCoordinator == null) {
        break missingId;
      }

      id = R.id.pdf_reader_controller;
      PdfReaderControl pdfReaderController = rootView.findViewById(id);
      if (pdfReaderController == null) {
        break missingId;
      }

      // The root is reused as transitionsContainer; a root other than ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout transitionsContainer = (ConstraintLayout) rootView;

      id = R.id.zsdk_error_view_id;
      View zsdkErrorViewId = rootView.findViewById(id);
      if (zsdkErrorViewId == null) {
        break missingId;
      }
      // Wrapped only after its own lookup succeeded, so the nested bind receives a non-null view.
      ZsdkErrorViewBinding binding_zsdkErrorViewId = ZsdkErrorViewBinding.bind(zsdkErrorViewId);

      return new ZsdkPdfReaderViewBinding((ConstraintLayout) rootView, bookmarkAnimation, bottomBar,
          pbLoading, binding_pdfPagesBottomSheet, pdfReaderContainerCoordinator,
          pdfReaderController, transitionsContainer, binding_zsdkErrorViewId);
    }
    // Lookups run in a fixed order, so when several views are missing only the first is reported;
    // for example, if both the bottom bar and the error view are absent, id is R.id.bottom_bar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
