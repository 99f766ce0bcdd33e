/*
 * Binds the issue_recycler_item layout, a MaterialCardView root with a cover image, two text views
 * and an included checkable layer. bind casts the root, binds the include through
 * IssueCheckableLayerBinding.bind, then checks the remaining ids in order. A missing view at
 * either level throws NullPointerException naming it, so the nested layout's rules are part of
 * this binding's requirements.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.card.MaterialCardView;
import com.sew.news.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class IssueRecyclerItemBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView issueCard;

  /**
   * This holds the nested binding for the included layer, giving access to its checkbox without a
   * separate lookup.
   */
  @NonNull
  public final IssueCheckableLayerBinding issueCheckableLayerId;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvIssueName;

  @NonNull
  public final TextView tvPublicationName;

  private IssueRecyclerItemBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView issueCard,
      @NonNull IssueCheckableLayerBinding issueCheckableLayerId, @NonNull ImageView ivCover,
      @NonNull TextView tvIssueName, @NonNull TextView tvPublicationName) {
    this.rootView = rootView;
    this.issueCard = issueCard;
    this.issueCheckableLayerId = issueCheckableLayerId;
    this.ivCover = ivCover;
    this.tvIssueName = tvIssueName;
    this.tvPublicationName = tvPublicationName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static IssueRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the card gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IssueRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, and addView attaches the view only on request. A null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.issue_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IssueRecyclerItemBinding bind(@NonNull View rootView) {
    // The root is cast first, so a non-MaterialCardView root throws ClassCastException before any
    // lookup.
    MaterialCardView issueCard = (MaterialCardView) rootView;

    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.issue_checkable_layer_id;
      View issueCheckableLayerId = rootView.findViewById(id);
      if (issueCheckableLayerId == null) {
        break missingId;
      }
      // IssueCheckableLayerBinding.bind casts this view to RelativeLayout and requires
      // issue_checkbox inside it. A missing checkbox throws from that call, naming issue_checkbox,
      // before iv_cover is checked here.
      IssueCheckableLayerBinding binding_issueCheckableLayerId = IssueCheckableLayerBinding.bind(issueCheckableLayerId);

      id = R.id.iv_cover;
      ImageView ivCover = rootView.findViewById(id);
      if (ivCover == null) {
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

      // rootView and issueCard are the same object, passed twice under different field names.
      return new IssueRecyclerItemBinding((MaterialCardView) rootView, issueCard,
          binding_issueCheckableLayerId, ivCover, tvIssueName, tvPublicationName);
    }
    // Example: if tv_issue_name is missing, the include and iv_cover have already passed, and the
    // message names tv_issue_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
