/*
 * Binds the sign-up form layout, rooted at a ScrollView, to typed fields for its text entries,
 * their tip layouts, a marketing checkbox, buttons, containers and a list of extra options. The
 * inflate methods create the view tree and hand its root to bind. bind then looks up 23 children
 * by id in field order and uses the root itself for the scroll field. It builds the instance
 * through the private constructor only when every lookup succeeds. A failed lookup ends binding
 * with an exception naming the first id not found. bind only finds views and sets no property on
 * any of them, so text, checked state and listeners stay as the layout declares them until the
 * caller changes them.
 */
package com.calnovo.baseapplication.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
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

public final class SignupFormBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as signupScroll.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each entry field is paired with an NNTextInputLayout tip under its own id. The two are looked
   * up independently, so bind does not check that a tip contains its field.
   */
  @NonNull
  public final TextInputEditText accountIdField;

  @NonNull
  public final NNTextInputLayout accountIdTip;

  @NonNull
  public final RelativeLayout checkboxContainer;

  @NonNull
  public final TextView checkboxDescription;

  @NonNull
  public final ImageView closeButton;

  /**
   * Both password entries are bound as PasswordTextInputEditText, so the views under these ids
   * must be of that class or a subclass, or the typed lookup throws ClassCastException.
   */
  @NonNull
  public final PasswordTextInputEditText confirmPasswordField;

  @NonNull
  public final NNTextInputLayout confirmPasswordTip;

  /**
   * Bound as CalnovoConversionButton; bind attaches no click handling, so the caller must add any
   * listener.
   */
  @NonNull
  public final CalnovoConversionButton createAccountButton;

  @NonNull
  public final TextInputEditText emailField;

  @NonNull
  public final NNTextInputLayout emailTip;

  @NonNull
  public final TextInputEditText firstNameField;

  @NonNull
  public final NNTextInputLayout firstNameTip;

  /**
   * bind only finds this RecyclerView; any adapter and layout manager must be set on it by the
   * caller before it shows items.
   */
  @NonNull
  public final RecyclerView fragmentSignupFormExtraAuthOptionsRv;

  @NonNull
  public final TextInputEditText lastNameField;

  @NonNull
  public final NNTextInputLayout lastNameTip;

  /**
   * Bound as CheckBox, and its checked state stays as the layout declares it until the caller
   * reads or changes it.
   */
  @NonNull
  public final CheckBox optOutMarketingCheckbox;

  @NonNull
  public final PasswordTextInputEditText passwordField;

  @NonNull
  public final NNTextInputLayout passwordTip;

  @NonNull
  public final TextView signUpDescription;

  @NonNull
  public final TextView signUpTitle;

  @NonNull
  public final ScrollView signupScroll;

  @NonNull
  public final TextView termsOfServiceButton;

  @NonNull
  public final RelativeLayout titleContainer;

  @NonNull
  public final RelativeLayout viewContainer;

  /**
   * Only bind calls this constructor, after all 23 lookups and the root cast have succeeded, so no
   * field is ever null. The argument order in bind must match this parameter list exactly, because
   * many parameters share a type and a swap would still compile.
   */
  private SignupFormBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText accountIdField, @NonNull NNTextInputLayout accountIdTip,
      @NonNull RelativeLayout checkboxContainer, @NonNull TextView checkboxDescription,
      @NonNull ImageView closeButton, @NonNull PasswordTextInputEditText confirmPasswordField,
      @NonNull NNTextInputLayout confirmPasswordTip,
      @NonNull CalnovoConversionButton createAccountButton, @NonNull TextInputEditText emailField,
      @NonNull NNTextInputLayout emailTip, @NonNull TextInputEditText firstNameField,
      @NonNull NNTextInputLayout firstNameTip,
      @NonNull RecyclerView fragmentSignupFormExtraAuthOptionsRv,
      @NonNull TextInputEditText lastNameField, @NonNull NNTextInputLayout lastNameTip,
      @NonNull CheckBox optOutMarketingCheckbox, @NonNull PasswordTextInputEditText passwordField,
      @NonNull NNTextInputLayout passwordTip, @NonNull TextView signUpDescription,
      @NonNull TextView signUpTitle, @NonNull ScrollView signupScroll,
      @NonNull TextView termsOfServiceButton, @NonNull RelativeLayout titleContainer,
      @NonNull RelativeLayout viewContainer) {
    this.rootView = rootView;
    this.accountIdField = accountIdField;
    this.accountIdTip = accountIdTip;
    this.checkboxContainer = checkboxContainer;
    this.checkboxDescription = checkboxDescription;
    this.closeButton = closeButton;
    this.confirmPasswordField = confirmPasswordField;
    this.confirmPasswordTip = confirmPasswordTip;
    this.createAccountButton = createAccountButton;
    this.emailField = emailField;
    this.emailTip = emailTip;
    this.firstNameField = firstNameField;
    this.firstNameTip = firstNameTip;
    this.fragmentSignupFormExtraAuthOptionsRv = fragmentSignupFormExtraAuthOptionsRv;
    this.lastNameField = lastNameField;
    this.lastNameTip = lastNameTip;
    this.optOutMarketingCheckbox = optOutMarketingCheckbox;
    this.passwordField = passwordField;
    this.passwordTip = passwordTip;
    this.signUpDescription = signUpDescription;
    this.signUpTitle = signUpTitle;
    this.signupScroll = signupScroll;
    this.termsOfServiceButton = termsOfServiceButton;
    this.titleContainer = titleContainer;
    this.viewContainer = viewContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SignupFormBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout parameters from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignupFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true, so bind always receives the
    // ScrollView root rather than the parent that inflate would return on attach.
    View root = inflater.inflate(R.layout.fragment_signup, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignupFormBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with its id, which the error below reports.
    int id;
    missingId: {
      // Each step stores the id before searching, so after an early break id still holds the
      // lookup that failed. For example, if email_field is absent, the first eight lookups pass,
      // the ninth breaks, and the message names email_field.
      id = R.id.accountId_field;
      // findViewById searches the root and all its descendants and returns null when no view has
      // the id; the result is cast to the declared type on assignment.
      TextInputEditText accountIdField = rootView.findViewById(id);
      if (accountIdField == null) {
        break missingId;
      }

      id = R.id.accountId_tip;
      NNTextInputLayout accountIdTip = rootView.findViewById(id);
      if (accountIdTip == null) {
        break missingId;
      }

      id = R.id.checkbox_container;
      RelativeLayout checkboxContainer = rootView.findViewById(id);
      if (checkboxContainer == null) {
        break missingId;
      }

      id = R.id.checkbox_description;
      TextView checkboxDescription = rootView.findViewById(id);
      if (checkboxDescription == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.confirm_password_field;
      PasswordTextInputEditText confirmPasswordField = rootView.findViewById(id);
      if (confirmPasswordField == null) {
        break missingId;
      }

      id = R.id.confirm_password_tip;
      NNTextInputLayout confirmPasswordTip = rootView.findViewById(id);
      if (confirmPasswordTip == null) {
        break missingId;
      }

      id = R.id.create_account_button;
      CalnovoConversionButton createAccountButton = rootView.findViewById(id);
      if (createAccountButton == null) {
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

      id = R.id.firstName_field;
      TextInputEditText firstNameField = rootView.findViewById(id);
      if (firstNameField == null) {
        break missingId;
      }

      id = R.id.firstName_tip;
      NNTextInputLayout firstNameTip = rootView.findViewById(id);
      if (firstNameTip == null) {
        break missingId;
      }

      id = R.id.fragment_signup_form_extra_auth_options_rv;
      RecyclerView fragmentSignupFormExtraAuthOptionsRv = rootView.findViewById(id);
      if (fragmentSignupFormExtraAuthOptionsRv == null) {
        break missingId;
      }

      id = R.id.lastName_field;
      TextInputEditText lastNameField = rootView.findViewById(id);
      if (lastNameField == null) {
        break missingId;
      }

      id = R.id.lastName_tip;
      NNTextInputLayout lastNameTip = rootView.findViewById(id);
      if (lastNameTip == null) {
        break missingId;
      }

      id = R.id.opt_out_marketing_checkbox;
      CheckBox optOutMarketingCheckbox = rootView.findViewById(id);
      if (optOutMarketingCheckbox == null) {
        break missingId;
      }

      id = R.id.password_field;
      PasswordTextInputEditText passwordField = rootView.findViewById(id);
      if (passwordField == null) {
        break missingId;
      }

      id = R.id.password_tip;
      NNTextInputLayout passwordTip = rootView.findViewById(id);
      if (passwordTip == null) {
        break missingId;
      }

      id = R.id.sign_up_description;
      TextView signUpDescription = rootView.findViewById(id);
      if (signUpDescription == null) {
        break missingId;
      }

      id = R.id.sign_up_title;
      TextView signUpTitle = rootView.findViewById(id);
      if (signUpTitle == null) {
        break missingId;
      }

      // The cast happens only after the first 20 lookups succeed, so a root that is not a
      // ScrollView surfaces as ClassCastException only at this point.
      ScrollView signupScroll = (ScrollView) rootView;

      id = R.id.terms_of_service_button;
      TextView termsOfServiceButton = rootView.findViewById(id);
      if (termsOfServiceButton == null) {
        break missingId;
      }

      id = R.id.title_container;
      RelativeLayout titleContainer = rootView.findViewById(id);
      if (titleContainer == null) {
        break missingId;
      }

      id = R.id.view_container;
      RelativeLayout viewContainer = rootView.findViewById(id);
      if (viewContainer == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as signupScroll, so both fields hold
      // the same ScrollView.
      return new SignupFormBinding((ScrollView) rootView, accountIdField, accountIdTip,
          checkboxContainer, checkboxDescription, closeButton, confirmPasswordField,
          confirmPasswordTip, createAccountButton, emailField, emailTip, firstNameField,
          firstNameTip, fragmentSignupFormExtraAuthOptionsRv, lastNameField, lastNameTip,
          optOutMarketingCheckbox, passwordField, passwordTip, signUpDescription, signUpTitle,
          signupScroll, termsOfServiceButton, titleContainer, viewContainer);
    }
    // getResourceName gives the failed id in package:type/entry form for the message; an id these
    // resources do not know throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
