/*
 * Binds the library card for a single issue. The card is a CardView whose children cover the cover
 * image, the issue and publication names, an options button, download progress, error state, a
 * downloaded indicator and an included checkable layer, which is wrapped as
 * IssueCheckableLayerBinding. bind checks seventeen ids in a fixed order, stops at the first
 * missing one and throws with its resource name. Only when all seventeen are found does bind call
 * the private constructor. inflate adds only the steps of creating the tree and optionally
 * attaching it.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.library.presentation.view.DownloadProgressButton;

public final class LibrarySingleIssueBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Typed as plain View, so a view of any class with this id is accepted, and callers get no
   * subclass methods without a cast. The same holds for the other View-typed fields.
   */
  @NonNull
  public final View clickableArea;

  @NonNull
  public final DownloadProgressButton downloadIssueProgressBtn;

  @NonNull
  public final View downloadProgressBackground;

  /**
   * A ConstraintLayout Group applies its visibility to the views it references, so the download
   * progress views can be shown or hidden together through this one field.
   */
  @NonNull
  public final Group downloadProgressContainer;

  @NonNull
  public final View entitlementRecyclerItemMylibOptionsRl;

  @NonNull
  public final View errorBackground;

  /**
   * Same kind of Group as downloadProgressContainer, here gathering the error views.
   */
  @NonNull
  public final Group errorContainer;

  @NonNull
  public final TextView errorDescription;

  @NonNull
  public final View issueCardBg;

  /**
   * Holds the nested binding for the included checkable layer, not the raw included view.
   */
  @NonNull
  public final IssueCheckableLayerBinding issueCheckableLayerId;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivErrorDownload;

  @NonNull
  public final ImageView ivOptions;

  @NonNull
  public final TextView progressDescription;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvPublicationName;

  @NonNull
  public final View vIssueDownloadedIndicator;

  /**
   * Parameters follow the field order. bind is the only caller: it passes the root cast to
   * CardView, and it passes the nested binding in place of the included view.
   */
  private LibrarySingleIssueBinding(@NonNull CardView rootView, @NonNull View clickableArea,
      @NonNull DownloadProgressButton downloadIssueProgressBtn,
      @NonNull View downloadProgressBackground, @NonNull Group downloadProgressContainer,
      @NonNull View entitlementRecyclerItemMylibOptionsRl, @NonNull View errorBackground,
      @NonNull Group errorContainer, @NonNull TextView errorDescription, @NonNull View issueCardBg,
      @NonNull IssueCheckableLayerBinding issueCheckableLayerId, @NonNull ImageView ivCover,
      @NonNull ImageView ivErrorDownload, @NonNull ImageView ivOptions,
      @NonNull TextView progressDescription, @NonNull TextView tvIssueName,
      @NonNull TextView tvPublicationName, @NonNull View vIssueDownloadedIndicator) {
    this.rootView = rootView;
    this.clickableArea = clickableArea;
    this.downloadIssueProgressBtn = downloadIssueProgressBtn;
    this.downloadProgressBackground = downloadProgressBackground;
    this.downloadProgressContainer = downloadProgressContainer;
    this.entitlementRecyclerItemMylibOptionsRl = entitlementRecyclerItemMylibOptionsRl;
    this.errorBackground = errorBackground;
    this.errorContainer = errorContainer;
    this.errorDescription = errorDescription;
    this.issueCardBg = issueCardBg;
    this.issueCheckableLayerId = issueCheckableLayerId;
    this.ivCover = ivCover;
    this.ivErrorDownload = ivErrorDownload;
    this.ivOptions = ivOptions;
    this.progressDescription = progressDescription;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
    this.vIssueDownloadedIndicator = vIssueDownloadedIndicator;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LibrarySingleIssueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LibrarySingleIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the returned view is the CardView root and not the parent. When
    // attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_library_single_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LibrarySingleIssueBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the order of the constructor's parameters. Each failure breaks out at once,
      // so the first absent id in this sequence is the one reported and the later ids are never
      // checked.
      id = R.id.clickable_area;
      View clickableArea = rootView.findViewById(id);
      if (clickableArea == null) {
        break missingId;
      }

      id = R.id.download_issue_progress_btn;
      DownloadProgressButton downloadIssueProgressBtn = rootView.findViewById(id);
      if (downloadIssueProgressBtn == null) {
        break missingId;
      }

      id = R.id.download_progress_background;
      View downloadProgressBackground = rootView.findViewById(id);
      if (downloadProgressBackground == null) {
        break missingId;
      }

      id = R.id.download_progress_container;
      // findViewById returns the Group itself by its own id. The views the Group references are
      // not checked here.
      Group downloadProgressContainer = rootView.findViewById(id);
      if (downloadProgressContainer == null) {
        break missingId;
      }

      id = R.id.entitlement_recycler_item_mylib_options_rl;
      View entitlementRecyclerItemMylibOptionsRl = rootView.findViewById(id);
      if (entitlementRecyclerItemMylibOptionsRl == null) {
        break missingId;
      }

      id = R.id.error_background;
      View errorBackground = rootView.findViewById(id);
      if (errorBackground == null) {
        break missingId;
      }

      id = R.id.error_container;
      Group errorContainer = rootView.findViewById(id);
      if (errorContainer == null) {
        break missingId;
      }

      id = R.id.error_description;
      TextView errorDescription = rootView.findViewById(id);
      if (errorDescription == null) {
        break missingId;
      }

      id = R.id.issue_card_bg;
      View issueCardBg = rootView.findViewById(id);
      if (issueCardBg == null) {
        break missingId;
      }

      id = R.id.issue_checkable_layer_id;
      View issueCheckableLayerId = rootView.findViewById(id);
      if (issueCheckableLayerId == null) {
        break missingId;
      }
      // Built before the remaining seven lookups, so the nested binding exists even if one of
      // those lookups fails and the method throws.
      IssueCheckableLayerBinding binding_issueCheckableLayerId = IssueCheckableLayerBinding.bind(issueCheckableLayerId);

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_error_download;
      ImageView ivErrorDownload = rootView.findViewById(id);
      if (ivErrorDownload == null) {
        break missingId;
      }

      id = R.id.iv_options;
      ImageView ivOptions = rootView.findViewById(id);
      if (ivOptions == null) {
        break missingId;
      }

      id = R.id.progress_description;
      TextView progressDescription = rootView.findViewById(id);
      if (progressDescription == null) {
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

      id = R.id.v_issue_downloaded_indicator;
      View vIssueDownloadedIndicator = rootView.findViewById(id);
      if (vIssueDownloadedIndicator == null) {
        break missingId;
      }

      // The CardView cast happens only after all seventeen lookups. A root of another type throws
      // ClassCastException, not the missing-view message.
      return new LibrarySingleIssueBinding((CardView) rootView, clickableArea,
          downloadIssueProgressBtn, downloadProgressBackground, downloadProgressContainer,
          entitlementRecyclerItemMylibOptionsRl, errorBackground, errorContainer, errorDescription,
          issueCardBg, binding_issueCheckableLayerId, ivCover, ivErrorDownload, ivOptions,
          progressDescription, tvIssueName, tvPublicationName, vIssueDownloadedIndicator);
    }
    // Example: if only iv_options is absent, the first twelve lookups succeed and id equals
    // R.id.iv_options at the break. The message therefore names that entry, and the four ids after
    // it are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
