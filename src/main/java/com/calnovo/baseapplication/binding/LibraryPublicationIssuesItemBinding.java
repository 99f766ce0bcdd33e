/*
 * Binds one list item for a publication issue. The item is a RelativeLayout root with a front
 * cover image, issue and publication name texts, and an included covers layout wrapped as
 * EntitlementsByTitleCoversBinding. inflate creates the view tree, optionally adds it to a parent
 * and hands the root to bind. bind checks each id in order and throws with the name of the first
 * absent one.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class LibraryPublicationIssuesItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding for the included covers layout. The included layout's views are reached through
   * this object, not directly.
   */
  @NonNull
  public final EntitlementsByTitleCoversBinding entitlementsByTitleCoversId;

  @NonNull
  public final ImageView ivCoverFront;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvPublicationName;

  private LibraryPublicationIssuesItemBinding(@NonNull RelativeLayout rootView,
      @NonNull EntitlementsByTitleCoversBinding entitlementsByTitleCoversId,
      @NonNull ImageView ivCoverFront, @NonNull TextView tvIssueName,
      @NonNull TextView tvPublicationName) {
    this.rootView = rootView;
    this.entitlementsByTitleCoversId = entitlementsByTitleCoversId;
    this.ivCoverFront = ivCoverFront;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LibraryPublicationIssuesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibraryPublicationIssuesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is this layout's root. The parent only
    // supplies layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_library_publication_issues, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibraryPublicationIssuesItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.entitlements_by_title_covers_id;
      View entitlementsByTitleCoversId = rootView.findViewById(id);
      if (entitlementsByTitleCoversId == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the remaining three
      // lookups. It is therefore created even when a later id turns out to be missing and the call
      // throws.
      EntitlementsByTitleCoversBinding binding_entitlementsByTitleCoversId = EntitlementsByTitleCoversBinding.bind(entitlementsByTitleCoversId);

      id = R.id.iv_cover_front;
      ImageView ivCoverFront = rootView.findViewById(id);
      if (ivCoverFront == null) {
        break missingId;
      }

      id = R.id.tv_issue_name;
      TextView tvIssueName = rootView.findViewById(id);
      if (tvIssueName == null) {
        break missingId;
      }

      id = R.id.tv_publication_name;
      TextView tvPublicationName = rootView.findViewById(id);
      if (tvPublicationName == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout last. A root of another type fails with
      // ClassCastException rather than with the missing-view message.
      return new LibraryPublicationIssuesItemBinding((RelativeLayout) rootView,
          binding_entitlementsByTitleCoversId, ivCoverFront, tvIssueName, tvPublicationName);
    }
    // Example: if tv_issue_name is absent, id was last set to R.id.tv_issue_name, so
    // getResourceName returns its full package:type/entry name. In that case tv_publication_name
    // is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
