/*
 * Binds the fragment_partial_signup layout. It holds a next button, account-ID and email inputs,
 * an indicator, title and subtitle for each of those two options, a RecyclerView of extra options
 * and a few text views. inflate creates the tree and calls bind, which resolves the children one
 * at a time in a fixed order and returns the binding only when all of them are found. The first
 * absent child stops binding with a NullPointerException whose message carries that child's
 * resource name. As a result, a layout change that drops or renames any of these IDs shows up as
 * soon as bind runs.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.sew.news.R;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;

/**
 * Every public field is final and marked non-null; each is set once by the private constructor,
 * which only bind calls.
 */
public final class FragmentPartialSignupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalnovoConversionButton btnPartialNext;

  /**
   * Filled from et_partial_account_id; bind only finds this view and sets no text or listeners on
   * it.
   */
  @NonNull
  public final EditText etPartialAccountId;

  @NonNull
  public final EditText etPartialEmail;

  @NonNull
  public final ImageView fragmentPartialSignupAccountidOptionIndicator;

  @NonNull
  public final TextView fragmentPartialSignupAccountidOptionSubtitle;

  @NonNull
  public final ImageView fragmentPartialSignupEmailOptionIndicator;

  @NonNull
  public final TextView fragmentPartialSignupEmailOptionSubtitle;

  @NonNull
  public final TextView fragmentPartialSignupEmailOptionTitle;

  @NonNull
  public final RecyclerView fragmentPartialSignupExtraOptions;

  @NonNull
  public final TextView fragmentPartialSignupOptionAccounidTitle;

  @NonNull
  public final TextView fragmentPartialSignupSubtitle;

  /**
   * Holds the root ConstraintLayout, the same object getRoot returns, because bind assigns the
   * cast root to it instead of looking it up.
   */
  @NonNull
  public final ConstraintLayout fragmentPartialSignupTitle;

  @NonNull
  public final TextView textView2;

  private FragmentPartialSignupBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalnovoConversionButton btnPartialNext, @NonNull EditText etPartialAccountId,
      @NonNull EditText etPartialEmail,
      @NonNull ImageView fragmentPartialSignupAccountidOptionIndicator,
      @NonNull TextView fragmentPartialSignupAccountidOptionSubtitle,
      @NonNull ImageView fragmentPartialSignupEmailOptionIndicator,
      @NonNull TextView fragmentPartialSignupEmailOptionSubtitle,
      @NonNull TextView fragmentPartialSignupEmailOptionTitle,
      @NonNull RecyclerView fragmentPartialSignupExtraOptions,
      @NonNull TextView fragmentPartialSignupOptionAccounidTitle,
      @NonNull TextView fragmentPartialSignupSubtitle,
      @NonNull ConstraintLayout fragmentPartialSignupTitle, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnPartialNext = btnPartialNext;
    this.etPartialAccountId = etPartialAccountId;
    this.etPartialEmail = etPartialEmail;
    this.fragmentPartialSignupAccountidOptionIndicator = fragmentPartialSignupAccountidOptionIndicator;
    this.fragmentPartialSignupAccountidOptionSubtitle = fragmentPartialSignupAccountidOptionSubtitle;
    this.fragmentPartialSignupEmailOptionIndicator = fragmentPartialSignupEmailOptionIndicator;
    this.fragmentPartialSignupEmailOptionSubtitle = fragmentPartialSignupEmailOptionSubtitle;
    this.fragmentPartialSignupEmailOptionTitle = fragmentPartialSignupEmailOptionTitle;
    this.fragmentPartialSignupExtraOptions = fragmentPartialSignupExtraOptions;
    this.fragmentPartialSignupOptionAccounidTitle = fragmentPartialSignupOptionAccounidTitle;
    this.fragmentPartialSignupSubtitle = fragmentPartialSignupSubtitle;
    this.fragmentPartialSignupTitle = fragmentPartialSignupTitle;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPartialSignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPartialSignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the inflater the parent's layout params without attaching;
    // the explicit addView then attaches only on request, and a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.fragment_partial_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPartialSignupBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so when a break leaves the block the
    // message reports exactly the ID that failed. For example, if et_partial_email is missing,
    // btn_partial_next and et_partial_account_id resolve, id becomes R.id.et_partial_email, and
    // the exception text ends with that ID's resource name.
    missingId: {
      // findViewById checks the root and all of its descendants, so these children may sit at any
      // depth in the layout.
      id = R.id.btn_partial_next;
      CalnovoConversionButton btnPartialNext = rootView.findViewById(id);
      if (btnPartialNext == null) {
        break missingId;
      }

      id = R.id.et_partial_account_id;
      EditText etPartialAccountId = rootView.findViewById(id);
      if (etPartialAccountId == null) {
        break missingId;
      }

      id = R.id.et_partial_email;
      EditText etPartialEmail = rootView.findViewById(id);
      if (etPartialEmail == null) {
        break missingId;
      }

      id = R.id.fragment_partial_signup_accountid_option_indicator;
      ImageView fragmentPartialSignupAccountidOptionIndicator = rootView.findViewById(id);
      if (fragmentPartialSignupAccountidOptionIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_partial_signup_accountid_option_subtitle;
      TextView fragmentPartialSignupAccountidOptionSubtitle = rootView.findViewById(id);
      if (fragmentPartialSignupAccountidOptionSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_partial_signup_email_option_indicator;
      ImageView fragmentPartialSignupEmailOptionIndicator = rootView.findViewById(id);
      if (fragmentPartialSignupEmailOptionIndicator == null) {
        break missingId;
      }

      id = R.id.fragment_partial_signup_email_option_subtitle;
      TextView fragmentPartialSignupEmailOptionSubtitle = rootView.findViewById(id);
      if (fragmentPartialSignupEmailOptionSubtitle == null) {
        break missingId;
      }

      id = R.id.fragment_partial_signup_email_option_title;
      TextView fragmentPartialSignupEmailOptionTitle = rootView.findViewById(id);
      if (fragmentPartialSignupEmailOptionTitle == null) {
        break missingId;
      }

      id = R.id.fragment_partial_signup_extra_options;
      RecyclerView fragmentPartialSignupExtraOptions = rootView.findViewById(id);
      if (fragmentPartialSignupExtraOptions == null) {
        break missingId;
      }

      id = R.id.fragment_partial_signup_option_accounid_title;
      TextView fragmentPartialSignupOptionAccounidTitle = rootView.findViewById(id);
      if (fragmentPartialSignupOptionAccounidTitle == null) {
        break missingId;
      }

      id = R.id.fragment_partial_signup_subtitle;
      TextView fragmentPartialSignupSubtitle = rootView.findViewById(id);
      if (fragmentPartialSignupSubtitle == null) {
        break missingId;
      }

      // The root is cast here rather than looked up, so this step cannot break out. A root that is
      // not a ConstraintLayout throws ClassCastException at this point, after eleven lookups have
      // passed.
      ConstraintLayout fragmentPartialSignupTitle = (ConstraintLayout) rootView;

      // textView2 is checked last, so it is reported only when every earlier child was found.
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      // The cast root is passed twice, once as rootView and once as fragmentPartialSignupTitle.
      return new FragmentPartialSignupBinding((ConstraintLayout) rootView, btnPartialNext,
          etPartialAccountId, etPartialEmail, fragmentPartialSignupAccountidOptionIndicator,
          fragmentPartialSignupAccountidOptionSubtitle, fragmentPartialSignupEmailOptionIndicator,
          fragmentPartialSignupEmailOptionSubtitle, fragmentPartialSignupEmailOptionTitle,
          fragmentPartialSignupExtraOptions, fragmentPartialSignupOptionAccounidTitle,
          fragmentPartialSignupSubtitle, fragmentPartialSignupTitle, textView2);
    }
    // getResourceName maps the numeric ID to its full resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
