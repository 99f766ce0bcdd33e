/*
 * Binds the payment_secured_braintree_view layout to an image, a text view and the root
 * LinearLayout. inflate builds the tree and hands it to bind, which finds imageView2 and textView
 * by ID and throws a NullPointerException naming the first one that is absent.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class BraintreeFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout secureWithBtLl;

  @NonNull
  public final TextView textView;

  private BraintreeFooterBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView2,
      @NonNull LinearLayout secureWithBtLl, @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.secureWithBtLl = secureWithBtLl;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BraintreeFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BraintreeFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_secured_braintree_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BraintreeFooterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // secureWithBtLl is the root itself, cast rather than looked up, so it can never be missing;
      // it and getRoot return the same object.
      LinearLayout secureWithBtLl = (LinearLayout) rootView;

      // This lookup is reached only after imageView2 was found, so when both views are absent the
      // message names imageView2.
      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      return new BraintreeFooterBinding((LinearLayout) rootView, imageView2, secureWithBtLl,
          textView);
    }
    // id still holds the ID whose lookup failed, so the message reports exactly that one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
