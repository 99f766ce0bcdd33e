/*
 * Binds the sign-in form layout, R.layout.fragment_signin_form, to typed fields for its ScrollView
 * root. inflate builds the tree and hands the root to bind. bind looks up eleven required views by
 * id in a fixed order: close button, email field and its input layout, forgot-password text, an
 * extra auth options RecyclerView, password field and its input layout, sign-in button, title,
 * description and title container. The first view it cannot find stops binding with a
 * NullPointerException that names the resource id.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.sew.news.R;
import com.calnovo.baseapplication.base.presentation.custom.PasswordTextInputEditText;
import com.calnovo.baseapplication.library.presentation.view.custom.CalnovoConversionButton;
import com.calnovo.baseapplication.user.presentation.view.custom.NNTextInputLayout;

public final class SignInFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final NNTextInputLayout emailTip;

  @NonNull
  public final TextView forgotButton;

  /**
   * A RecyclerView for extra auth options. Nothing here sets its adapter or layout manager, so the
   * code using this binding must supply them.
   */
  @NonNull
  public final RecyclerView fragmentSigninFormExtraAuthOptionsRv;

  @NonNull
  public final PasswordTextInputEditText passwordField;

  @NonNull
  public final NNTextInputLayout passwordTip;

  @NonNull
  public final CalnovoConversionButton signInButton;

  @NonNull
  public final TextView signInDescription;

  @NonNull
  public final TextView signInTitle;

  @NonNull
  public final RelativeLayout titleContainer;

  private SignInFormBinding(@NonNull ScrollView rootView, @NonNull ImageView closeButton,
      @NonNull TextInputEditText emailField, @NonNull NNTextInputLayout emailTip,
      @NonNull TextView forgotButton, @NonNull RecyclerView fragmentSigninFormExtraAuthOptionsRv,
      @NonNull PasswordTextInputEditText passwordField, @NonNull NNTextInputLayout passwordTip,
      @NonNull CalnovoConversionButton signInButton, @NonNull TextView signInDescription,
      @NonNull TextView signInTitle, @NonNull RelativeLayout titleContainer) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.emailField = emailField;
    this.emailTip = emailTip;
    this.forgotButton = forgotButton;
    this.fragmentSigninFormExtraAuthOptionsRv = fragmentSigninFormExtraAuthOptionsRv;
    this.passwordField = passwordField;
    this.passwordTip = passwordTip;
    this.signInButton = signInButton;
    this.signInDescription = signInDescription;
    this.signInTitle = signInTitle;
    this.titleContainer = titleContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignInFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent. The root is left unattached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignInFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; the explicit addView below handles it. A true
    // attachToParent with a null parent throws on that addView.
    View root = inflater.inflate(R.layout.fragment_signin_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignInFormBinding bind(@NonNull View rootView) {
    // id is updated before each lookup, so after a break it still holds the id that was not found.
    int id;
    missingId: {
      // Lookups run in this order, and the first one that fails decides which id the error
      // reports.
      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.email_field;
      TextInputEditText emailField = rootView.findViewById(id);
      if (emailField == null) {
        break missingId;
      }

      id = R.id.email_tip;
      NNTextInputLayout emailTip = rootView.findViewById(id);
      if (emailTip == null) {
        break missingId;
      }

      id = R.id.forgot_button;
      TextView forgotButton = rootView.findViewById(id);
      if (forgotButton == null) {
        break missingId;
      }

      // Required like the rest. A layout variant without the extra auth options list cannot be
      // bound by this class.
      id = R.id.fragment_signin_form_extra_auth_options_rv;
      RecyclerView fragmentSigninFormExtraAuthOptionsRv = rootView.findViewById(id);
      if (fragmentSigninFormExtraAuthOptionsRv == null) {
        break missingId;
      }

      id = R.id.password_field;
      // Typed as PasswordTextInputEditText. The view at this id must be that class or a subclass,
      // or the assignment fails with ClassCastException.
      PasswordTextInputEditText passwordField = rootView.findViewById(id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.password_tip;
      NNTextInputLayout passwordTip = rootView.findViewById(id);
      if (passwordTip == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      CalnovoConversionButton signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      id = R.id.sign_in_description;
      TextView signInDescription = rootView.findViewById(id);
      if (signInDescription == null) {
        break missingId;
      }

      id = R.id.sign_in_title;
      TextView signInTitle = rootView.findViewById(id);
      if (signInTitle == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      // The root is cast to ScrollView. A different root type throws ClassCastException here after
      // all eleven lookups have succeeded.
      return new SignInFormBinding((ScrollView) rootView, closeButton, emailField, emailTip,
          forgotButton, fragmentSigninFormExtraAuthOptionsRv, passwordField, passwordTip,
          signInButton, signInDescription, signInTitle, titleContainer);
    }
    // Reached only by a break. The int id is turned into its resource name, so a missing
    // title_container gives a message ending in that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
