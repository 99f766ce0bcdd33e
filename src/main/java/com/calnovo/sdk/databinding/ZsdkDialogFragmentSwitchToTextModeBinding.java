/*
 * Wraps the switch-to-text-mode dialog layout so callers reach its constraint-layout root, two
 * text views and two buttons as fields instead of repeated lookups. Either inflate overload loads
 * the layout and passes the root to bind. bind looks up each child by id in a fixed order and
 * builds the holder only when every lookup succeeds. The first child not found stops the lookups
 * and is reported by resource name in a NullPointerException. All fields are final and set once in
 * the private constructor, so an instance always points at the same views.
 */
package com.calnovo.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.calnovo.sdk.R;

public final class ZsdkDialogFragmentSwitchToTextModeBinding implements ViewBinding {
  /**
   * The same object bind received; callers get it through getRoot.
   */
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView zsdkDialogFragmentSwitchToTextModeMessageTv;

  @NonNull
  public final Button zsdkDialogFragmentSwitchToTextModeNegativeB;

  @NonNull
  public final Button zsdkDialogFragmentSwitchToTextModePositiveB;

  @NonNull
  public final TextView zsdkDialogFragmentSwitchToTextModeTitleTv;

  /**
   * Only bind calls this, and only after every lookup returned non-null, which is what keeps the
   * NonNull annotations true.
   */
  private ZsdkDialogFragmentSwitchToTextModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView zsdkDialogFragmentSwitchToTextModeMessageTv,
      @NonNull Button zsdkDialogFragmentSwitchToTextModeNegativeB,
      @NonNull Button zsdkDialogFragmentSwitchToTextModePositiveB,
      @NonNull TextView zsdkDialogFragmentSwitchToTextModeTitleTv) {
    this.rootView = rootView;
    this.zsdkDialogFragmentSwitchToTextModeMessageTv = zsdkDialogFragmentSwitchToTextModeMessageTv;
    this.zsdkDialogFragmentSwitchToTextModeNegativeB = zsdkDialogFragmentSwitchToTextModeNegativeB;
    this.zsdkDialogFragmentSwitchToTextModePositiveB = zsdkDialogFragmentSwitchToTextModePositiveB;
    this.zsdkDialogFragmentSwitchToTextModeTitleTv = zsdkDialogFragmentSwitchToTextModeTitleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ZsdkDialogFragmentSwitchToTextModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ZsdkDialogFragmentSwitchToTextModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed even though attaching is done separately, so the root's layout params
    // are built for that parent's type. attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.zsdk_dialog_fragment_switch_to_text_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ZsdkDialogFragmentSwitchToTextModeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run message, negative, positive, then title. If the message and negative views exist
    // but the positive one does not, id still holds the positive id when the block exits, and the
    // title lookup never runs.
    missingId: {
      id = R.id.zsdk_dialog_fragment_switch_to_text_mode_message_tv;
      TextView zsdkDialogFragmentSwitchToTextModeMessageTv = rootView.findViewById(id);
      if (zsdkDialogFragmentSwitchToTextModeMessageTv == null) {
        break missingId;
      }

      id = R.id.zsdk_dialog_fragment_switch_to_text_mode_negative_b;
      Button zsdkDialogFragmentSwitchToTextModeNegativeB = rootView.findViewById(id);
      if (zsdkDialogFragmentSwitchToTextModeNegativeB == null) {
        break missingId;
      }

      id = R.id.zsdk_dialog_fragment_switch_to_text_mode_positive_b;
      Button zsdkDialogFragmentSwitchToTextModePositiveB = rootView.findViewById(id);
      if (zsdkDialogFragmentSwitchToTextModePositiveB == null) {
        break missingId;
      }

      id = R.id.zsdk_dialog_fragment_switch_to_text_mode_title_tv;
      TextView zsdkDialogFragmentSwitchToTextModeTitleTv = rootView.findViewById(id);
      if (zsdkDialogFragmentSwitchToTextModeTitleTv == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, so bind only
      // fits views of this layout.
      return new ZsdkDialogFragmentSwitchToTextModeBinding((ConstraintLayout) rootView,
          zsdkDialogFragmentSwitchToTextModeMessageTv, zsdkDialogFragmentSwitchToTextModeNegativeB,
          zsdkDialogFragmentSwitchToTextModePositiveB, zsdkDialogFragmentSwitchToTextModeTitleTv);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
