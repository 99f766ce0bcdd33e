/*
 * Binds the subscription options dialog layout, rooted at a ScrollView, to typed fields for its
 * title and info texts, a list of options, a separator, and the terms and privacy links. inflate
 * builds the view tree and passes its root to bind. bind looks up nine children by id and uses the
 * root itself as the scroll field. It builds the instance only when every lookup succeeds and
 * otherwise throws an exception that names the first missing id.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class SubscriptionOptionsDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as scrollView.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView autorenewalDisclaimer;

  @NonNull
  public final TextView privacyPolicyLink;

  /**
   * bind only finds this RecyclerView; any adapter and layout manager must be set on it by the
   * caller before options appear.
   */
  @NonNull
  public final RecyclerView rvSubscriptionOptions;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Typed as a plain View, so any view class under this id satisfies the lookup.
   */
  @NonNull
  public final View separatorRow;

  @NonNull
  public final TextView subscriptionInfo;

  @NonNull
  public final TextView subscriptionInfo2;

  @NonNull
  public final TextView subscriptionTitle;

  @NonNull
  public final TextView termsLink;

  @NonNull
  public final TextView termsSeparator;

  /**
   * Only bind calls this constructor, once all lookups have returned views. Several parameters are
   * TextViews, so the argument order in bind must match this list, because a swap would still
   * compile.
   */
  private SubscriptionOptionsDialogBinding(@NonNull ScrollView rootView,
      @NonNull TextView autorenewalDisclaimer, @NonNull TextView privacyPolicyLink,
      @NonNull RecyclerView rvSubscriptionOptions, @NonNull ScrollView scrollView,
      @NonNull View separatorRow, @NonNull TextView subscriptionInfo,
      @NonNull TextView subscriptionInfo2, @NonNull TextView subscriptionTitle,
      @NonNull TextView termsLink, @NonNull TextView termsSeparator) {
    this.rootView = rootView;
    this.autorenewalDisclaimer = autorenewalDisclaimer;
    this.privacyPolicyLink = privacyPolicyLink;
    this.rvSubscriptionOptions = rvSubscriptionOptions;
    this.scrollView = scrollView;
    this.separatorRow = separatorRow;
    this.subscriptionInfo = subscriptionInfo;
    this.subscriptionInfo2 = subscriptionInfo2;
    this.subscriptionTitle = subscriptionTitle;
    this.termsLink = termsLink;
    this.termsSeparator = termsSeparator;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionOptionsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionOptionsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the parent only lends layout parameters and bind receives the
    // ScrollView root; a true attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.dialog_fragment_subscription_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionOptionsDialogBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // findViewById searches the root and its descendants and returns null when nothing has the
      // id. The result is cast to the declared type on assignment, so a view of another class
      // throws ClassCastException instead.
      id = R.id.autorenewal_disclaimer;
      TextView autorenewalDisclaimer = rootView.findViewById(id);
      if (autorenewalDisclaimer == null) {
        break missingId;
      }

      id = R.id.privacy_policy_link;
      TextView privacyPolicyLink = rootView.findViewById(id);
      if (privacyPolicyLink == null) {
        break missingId;
      }

      id = R.id.rv_subscription_options;
      RecyclerView rvSubscriptionOptions = rootView.findViewById(id);
      if (rvSubscriptionOptions == null) {
        break missingId;
      }

      // The cast follows three successful lookups, so a root of another type fails only after
      // rv_subscription_options is found.
      ScrollView scrollView = (ScrollView) rootView;

      // This id constant is shared with other layouts, but findViewById searches only this root's
      // tree, so the match always comes from this dialog.
      id = R.id.separator_row;
      View separatorRow = rootView.findViewById(id);
      if (separatorRow == null) {
        break missingId;
      }

      id = R.id.subscription_info;
      TextView subscriptionInfo = rootView.findViewById(id);
      if (subscriptionInfo == null) {
        break missingId;
      }

      id = R.id.subscription_info_2;
      TextView subscriptionInfo2 = rootView.findViewById(id);
      if (subscriptionInfo2 == null) {
        break missingId;
      }

      id = R.id.subscription_title;
      TextView subscriptionTitle = rootView.findViewById(id);
      if (subscriptionTitle == null) {
        break missingId;
      }

      id = R.id.terms_link;
      TextView termsLink = rootView.findViewById(id);
      if (termsLink == null) {
        break missingId;
      }

      id = R.id.terms_separator;
      TextView termsSeparator = rootView.findViewById(id);
      if (termsSeparator == null) {
        break missingId;
      }

      // The root is passed both as rootView and as scrollView, so the two fields hold the same
      // object.
      return new SubscriptionOptionsDialogBinding((ScrollView) rootView, autorenewalDisclaimer,
          privacyPolicyLink, rvSubscriptionOptions, scrollView, separatorRow, subscriptionInfo,
          subscriptionInfo2, subscriptionTitle, termsLink, termsSeparator);
    }
    // The id left by the failed lookup is named in package:type/entry form, for example a name
    // ending in id/terms_link when that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
