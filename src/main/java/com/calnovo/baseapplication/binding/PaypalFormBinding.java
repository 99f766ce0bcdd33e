/*
 * Binds paypal_form_view, a CardView root holding a PayPal image button, an inner RelativeLayout,
 * a progress bar and an email text view. inflate creates the tree detached, optionally adds it to
 * the parent, and passes the root to bind. bind resolves four ids in turn and either returns a
 * populated instance or throws with the name of the first id absent.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;

public final class PaypalFormBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnPaypal;

  /**
   * The inner container found by id, which is distinct from the CardView root returned by getRoot.
   */
  @NonNull
  public final RelativeLayout paypalFormId;

  @NonNull
  public final ProgressBar paypalProgress;

  @NonNull
  public final TextView tvEmailPaypal;

  private PaypalFormBinding(@NonNull CardView rootView, @NonNull ImageButton btnPaypal,
      @NonNull RelativeLayout paypalFormId, @NonNull ProgressBar paypalProgress,
      @NonNull TextView tvEmailPaypal) {
    this.rootView = rootView;
    this.btnPaypal = btnPaypal;
    this.paypalFormId = paypalFormId;
    this.paypalProgress = paypalProgress;
    this.tvEmailPaypal = tvEmailPaypal;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaypalFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.paypal_form_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaypalFormBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If btn_paypal is found but paypal_form_id is not, id stops at R.id.paypal_form_id and the
    // two later lookups are skipped.
    missingId: {
      id = R.id.btn_paypal;
      ImageButton btnPaypal = rootView.findViewById(id);
      if (btnPaypal == null) {
        break missingId;
      }

      id = R.id.paypal_form_id;
      RelativeLayout paypalFormId = rootView.findViewById(id);
      if (paypalFormId == null) {
        break missingId;
      }

      id = R.id.paypal_progress;
      ProgressBar paypalProgress = rootView.findViewById(id);
      if (paypalProgress == null) {
        break missingId;
      }

      id = R.id.tv_email_paypal;
      TextView tvEmailPaypal = rootView.findViewById(id);
      if (tvEmailPaypal == null) {
        break missingId;
      }

      // The CardView cast follows the lookups, so a wrong root type shows up as ClassCastException
      // only when every child exists.
      return new PaypalFormBinding((CardView) rootView, btnPaypal, paypalFormId, paypalProgress,
          tvEmailPaypal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
