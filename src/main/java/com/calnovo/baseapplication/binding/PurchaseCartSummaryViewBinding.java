/*
 * Binds the purchase cart summary layout: a cover image, an optional guideline, and an embedded
 * cart section that gets its own PurchaseCartViewBinding. bind looks up the required children,
 * delegates the embedded section to PurchaseCartViewBinding.bind, and passes everything to the
 * private constructor. The root is kept as a plain View and never cast, so any root type is
 * accepted.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class PurchaseCartSummaryViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivCover;

  /**
   * Null when the layout in use has no left_guide, so callers must check it before use.
   */
  @Nullable
  public final Guideline leftGuide;

  @NonNull
  public final View purchaseCartSummaryView;

  @NonNull
  public final PurchaseCartViewBinding purchaseCartViewId;

  private PurchaseCartSummaryViewBinding(@NonNull View rootView, @NonNull ImageView ivCover,
      @Nullable Guideline leftGuide, @NonNull View purchaseCartSummaryView,
      @NonNull PurchaseCartViewBinding purchaseCartViewId) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.leftGuide = leftGuide;
    this.purchaseCartSummaryView = purchaseCartSummaryView;
    this.purchaseCartViewId = purchaseCartViewId;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseCartSummaryViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseCartSummaryViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_cart_summary_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseCartSummaryViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      // Optional view, may be absent from the layout.
      id = R.id.left_guide;
      // There is no null check here. A missing guideline leaves id at left_guide, but the next
      // lookup reassigns id, so any later failure still reports the right name.
      Guideline leftGuide = rootView.findViewById(id);

      // The root itself doubles as the purchaseCartSummaryView field, so that field and getRoot
      // return the same view.
      View purchaseCartSummaryView = rootView;

      id = R.id.purchase_cart_view_id;
      View purchaseCartViewId = rootView.findViewById(id);
      if (purchaseCartViewId == null) {
        break missingId;
      }
      // If the embedded section lacks one of its own fourteen required children, this call throws
      // with that child's id rather than one from this layout. The section's root must also be a
      // LinearLayout.
      PurchaseCartViewBinding binding_purchaseCartViewId = PurchaseCartViewBinding.bind(purchaseCartViewId);

      return new PurchaseCartSummaryViewBinding(rootView, ivCover, leftGuide,
          purchaseCartSummaryView, binding_purchaseCartViewId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
