/*
 * Binds a subscription option item: a ConstraintLayout root holding a barrier, a guide view, a
 * period text and description and price texts. bind requires bottom_barrier, bottom_guide,
 * ft_period, tv_subscription_desc and tv_subscription_price in that order, and exposes the root a
 * second time as subscOptionContainer. On the first missing id it throws a NullPointerException
 * carrying that id's resource name.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class SubscriptionOptionItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier bottomBarrier;

  /**
   * Held as a plain View, so its layout entry may be any view type.
   */
  @NonNull
  public final View bottomGuide;

  @NonNull
  public final TextView ftPeriod;

  /**
   * Same object as the private rootView, so layout changes made through it apply to the whole
   * item.
   */
  @NonNull
  public final ConstraintLayout subscOptionContainer;

  @NonNull
  public final TextView tvSubscriptionDesc;

  @NonNull
  public final TextView tvSubscriptionPrice;

  private SubscriptionOptionItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier bottomBarrier, @NonNull View bottomGuide, @NonNull TextView ftPeriod,
      @NonNull ConstraintLayout subscOptionContainer, @NonNull TextView tvSubscriptionDesc,
      @NonNull TextView tvSubscriptionPrice) {
    this.rootView = rootView;
    this.bottomBarrier = bottomBarrier;
    this.bottomGuide = bottomGuide;
    this.ftPeriod = ftPeriod;
    this.subscOptionContainer = subscOptionContainer;
    this.tvSubscriptionDesc = tvSubscriptionDesc;
    this.tvSubscriptionPrice = tvSubscriptionPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubscriptionOptionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubscriptionOptionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root itself; attaching
    // afterwards via addView requires a non-null parent.
    View root = inflater.inflate(R.layout.subscription_option_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubscriptionOptionItemBinding bind(@NonNull View rootView) {
    // When a required view is missing, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.bottom_barrier;
      Barrier bottomBarrier = rootView.findViewById(id);
      if (bottomBarrier == null) {
        break missingId;
      }

      id = R.id.bottom_guide;
      View bottomGuide = rootView.findViewById(id);
      if (bottomGuide == null) {
        break missingId;
      }

      id = R.id.ft_period;
      TextView ftPeriod = rootView.findViewById(id);
      if (ftPeriod == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a missing bottom_barrier, bottom_guide or ft_period
      // is reported before a root that is not a ConstraintLayout could throw ClassCastException
      // here.
      ConstraintLayout subscOptionContainer = (ConstraintLayout) rootView;

      id = R.id.tv_subscription_desc;
      TextView tvSubscriptionDesc = rootView.findViewById(id);
      if (tvSubscriptionDesc == null) {
        break missingId;
      }

      id = R.id.tv_subscription_price;
      TextView tvSubscriptionPrice = rootView.findViewById(id);
      if (tvSubscriptionPrice == null) {
        break missingId;
      }

      return new SubscriptionOptionItemBinding((ConstraintLayout) rootView, bottomBarrier,
          bottomGuide, ftPeriod, subscOptionContainer, tvSubscriptionDesc, tvSubscriptionPrice);
    }
    // id here is one of the five child ids and never the root's, since the root is taken by cast
    // rather than by lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
