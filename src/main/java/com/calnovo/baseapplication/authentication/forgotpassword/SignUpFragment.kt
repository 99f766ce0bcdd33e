/*
 * Runs the sign-up screen. It collects email, password and its confirmation, optional first and
 * last names, an account id and a marketing opt-out, and passes them to an injected presenter. The
 * presenter answers through the view callbacks here: field errors, loading state, success,
 * failure, and network or unexpected errors. The presenter is injected in onCreate, before
 * onViewCreated first calls it. onViewCreated then queries the presenter, reads the arguments,
 * applies text overrides and wires listeners, and most view changes go through withBinding
 * helpers. Retry actions for network and unexpected errors rerun signUpProcess with whatever the
 * fields hold at that moment.
 */
package com.calnovo.baseapplication.authentication.forgotpassword

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.android.material.snackbar.Snackbar
import com.sew.news.R
import com.calnovo.baseapplication.binding.SignupFormBinding as FragmentSignupBinding
import com.calnovo.baseapplication.gigya.util.getErrorFromResource
import com.calnovo.baseapplication.initialization.presentation.view.CalnovoApplication
import com.calnovo.baseapplication.injection.component.DaggerFragmentComponent2
import com.calnovo.baseapplication.injection.component.FragmentComponentImpl
import com.calnovo.baseapplication.injection.factory.AuthenticationModule2
import com.calnovo.baseapplication.injection.factory.FragmentModule
import com.calnovo.baseapplication.injection.factory.AuthenticationModule3
import com.calnovo.baseapplication.login.LoginDoneListener
import com.calnovo.baseapplication.signin.AuthViewType
import com.calnovo.baseapplication.user.presentation.presenter.signup.SignUpPresenter
import com.calnovo.baseapplication.authentication.options.adapter.AuthOptionsAdapter
import com.calnovo.baseapplication.user.presentation.view.custom.AuthStatusView
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthButton
import com.calnovo.sdk.presentation.common.util.UIUtilsSDK
import com.calnovo.sdk.presentation.utils.StringUtils
import app.analytics.Analytics
import f.k.d.c.ui.createSnackBar
import f.k.d.c.ui.dismissProgress
import common.android.core.presentation.ui.hideView
import androidx.core.view.isVisible
import f.k.d.c.ui.showProgress
import javax.inject.Inject

class SignUpFragment : AuthenticationBaseFragment<FragmentSignupBinding>(),
  SignInFormView,
  AuthStatusView {

  /**
   * Filled from the "SIGN_UP_SOURCESCREEN" argument in onViewCreated, and stays empty when that
   * key is absent; it is exposed through sourceScreen.
   */
  var sourceScreenString: String = ""

  /**
   * Prefilled from the "email" argument; setTexts copies it into the email field only when it is
   * neither empty nor null.
   */
  var email: String = ""

  /**
   * Read by setupSpecificAuthButtons; while it is null, the lookup falls back to -1 and no
   * Facebook button is captured.
   */
  var authOptionsAdapter: AuthOptionsAdapter? = null

  @Inject
  lateinit var injectedPresenter: SignUpPresenter

  /**
   * Set in onAttach only when the host context implements LoginDoneListener; otherwise
   * onAuthenticationSuccess does nothing.
   */
  var loginDoneListener: LoginDoneListener? = null
  private var facebookAuthButton: FacebookAuthButton? = null

  override fun checkConsent(consentGiven: Boolean) {
    // The checkbox means opting out, so it is the inverse of consent: consentGiven true leaves the
    // box unchecked.
    binding.optOutMarketingCheckbox.isChecked = !consentGiven
    binding.passwordField.mShowPassword
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    if (context is LoginDoneListener) {
      loginDoneListener = context
    }
  }

  override fun attachBinding(
    list: MutableList<FragmentSignupBinding>,
    layoutInflater: LayoutInflater,
    container: ViewGroup?,
    attachToRoot: Boolean
  ) {
    // The inflated binding is appended to the list supplied by the base class, and the screen view
    // is logged each time one is inflated.
    list.add(FragmentSignupBinding.inflate(layoutInflater, container, attachToRoot))
    trackScreen()
  }

  override fun trackScreen() {
    Analytics.logScreen(
        getString(R.string.an_authentication),
        getString(R.string.an_sign_up))
  }

  override fun lastNameEmpty() {
    binding.lastNameTip.error = getString(R.string.obligatory_field_cannot_be_empty)
  }

  override fun firstNameEmpty() {
    binding.firstNameTip.error = getString(R.string.obligatory_field_cannot_be_empty)
  }

  override fun onAuthenticationError(errorMessage: String) {
    // Needs both resources and the activity, so the snackbar is skipped when the fragment is
    // detached.
    if (isAdded) {
      activity?.let {
        it.createSnackBar(
            errorMessage, Snackbar.LENGTH_LONG,
            resources.getInteger(R.integer.snackbar_max_lines)
        )?.show()
      }
    }
  }

  override fun onAuthenticationFailed(internalError: String, message: String) {
    // The message is resolved from resources using the internal error code; with no activity, null
    // is passed to the interaction callback.
    onAuthenticationFragmentInteraction?.authenticationError(
        activity?.let {
          getErrorFromResource(it, internalError, message)
        }
    )
  }

  override fun onAuthenticationSuccess() {
    loginDoneListener?.onLoginDone()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The presenter is lateinit, so injecting here, before onViewCreated uses it, avoids an
    // UninitializedPropertyAccessException.
    initializeInjector()
  }

  override fun onDestroy() {
    withBinding(HideTermsButton)
    super.onDestroy()
  }

  override val presenter: SignUpPresenter
      get() = injectedPresenter

  override val sourceScreen: String
      get() = sourceScreenString

  override fun onNetworkError() {
    // The retry listener calls signUpProcess, which rereads every field, so edits made since the
    // failure are sent.
    onAuthenticationFragmentInteraction?.networkError(View.OnClickListener { signUpProcess() })
  }

  override fun onSuccess() {
    onAuthenticationFragmentInteraction?.authenticationSuccess()
  }

  override fun onUnexpectedError() {
    onAuthenticationFragmentInteraction?.unexpectedError(View.OnClickListener { signUpProcess() })
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // These keys must match the ones read back in onViewCreated, or visibility resets after
    // recreation.
    outState.putBoolean("KEY_PASSWORD_VISIBILITY", binding.passwordField.mShowPassword)
    outState.putBoolean("KEY_CONFIRM_PASSWORD_VISIBILITY",
        binding.confirmPasswordField.mShowPassword)
  }

  override val textViewRefs: Map<AuthViewType, Int> = mapOf(
      AuthViewType.SignUpZenithAuthViewType to R.id.sign_up_title,
      AuthViewType.AuthViewTypeOther to R.id.sign_up_description,
      AuthViewType.AuthViewTypeCustom to R.id.create_account_button,
      AuthViewType.AuthViewTypeBack to R.id.email_tip,
      AuthViewType.AuthViewTypeClose to R.id.firstName_tip,
      AuthViewType.AuthViewTypeLogin to R.id.lastName_tip,
      AuthViewType.AuthViewTypeRegister to R.id.password_tip,
      AuthViewType.AuthViewTypeLoading to R.id.confirm_password_tip)

  override fun hideExtraSignUpOptions() {
    binding.fragmentSignupFormExtraAuthOptionsRv.hideView()
  }

  override fun addExtraSignUpOptions(extraAuthOptions: List<Int>) {
    withBinding(AuthOptionsBinder(this, extraAuthOptions))
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Only a fresh start asks the presenter about explicit consent. A recreated fragment instead
    // restores each visibility flag, but only if its key was saved.
    if (savedInstanceState == null) {
      presenter.checkCurrentNewsstandRequiresExplicitConsent()
    } else {
      if (savedInstanceState.containsKey("KEY_PASSWORD_VISIBILITY")) {
        binding.passwordField.mShowPassword = savedInstanceState.getBoolean("KEY_PASSWORD_VISIBILITY")
      }
      if (savedInstanceState.containsKey("KEY_CONFIRM_PASSWORD_VISIBILITY")) {
        binding.confirmPasswordField.mShowPassword = savedInstanceState.getBoolean("KEY_CONFIRM_PASSWORD_VISIBILITY")
      }
    }

    presenter.checkExistsPublisherName()
    presenter.getSignUpExtraOptions()

    // Each argument is optional. Because of the `!!`, a key that is present with a null string
    // throws NullPointerException.
    arguments?.let {
      if (it.containsKey("SIGN_UP_SOURCESCREEN")) {
        sourceScreenString = it.getString("SIGN_UP_SOURCESCREEN")!!
      }
      if (it.containsKey("email")) {
        email = it.getString("email")!!
      }
      // The account id value prefills its field. For "namesFields" only the key's presence
      // matters, and it reveals the name fields.
      if (it.containsKey("account_id")) {
        showAccountIdField(it.getString("account_id")!!)
      }
      if (it.containsKey("namesFields")) {
        showFirstLastNameFields()
      }
    }

    if (UIUtilsSDK.isTablet(context)) {
      binding.closeButton.hideView()
    }
    // setTexts runs after the arguments are read, so the email argument is already in place when
    // the field is filled.
    setTexts()
    setViewListeners()
  }

  override fun incorrectPasswordFormat() {
    binding.passwordTip.error = getString(R.string.authentication_password_rules_mismatch)
  }

  private fun clearInputFieldsError() {
    withBinding(ClearInputErrors)
  }

  override fun incorrectEmail() {
    binding.emailTip.error = getString(R.string.authentication_email_incorrect)
  }

  override fun passwordsMismatch() {
    binding.confirmPasswordTip.error = getString(R.string.authentication_password_mismatch)
  }

  internal fun closeAuthenticationScreen() {
    onAuthenticationFragmentInteraction?.closeAuthenticationScreen()
  }

  private fun createLinks() {
    withBinding(TermsLinksBinder(this))
  }

  private fun createPublisherLinks() {
    withBinding(PublisherLinksBinder(this))
  }

  private fun setTexts() {
    if (view != null) {
      // Overrides from the presenter are applied across the whole root view, and only while a view
      // exists.
      overrideTexts(requireView(), presenter.textsToOverride)
    }
    if (!StringUtils.isEmptyOrNull(email)) {
      binding.emailField.setText(email)
    }
  }

  private fun setViewListeners() {
    withBinding(ButtonListenersBinder(this))
  }

  override fun initializeInjector() {
    // If the configuration has Gigya, FragmentComponentImpl is built with AuthenticationModule3;
    // otherwise DaggerFragmentComponent2 is built with AuthenticationModule2. Both take the
    // application component from CalnovoApplication. If there is no activity, nothing is injected.
    activity?.let { activity ->
      if (applicationComponent().configurationRepository().hasGigya()) {
        FragmentComponentImpl.builder()
            .applicationComponent((activity.application as CalnovoApplication).applicationComponent)
            .gigyaAuthenticationModule(AuthenticationModule3(this))
            .fragmentModule(FragmentModule(this))
            .build().inject(this)
      } else {
        DaggerFragmentComponent2.builder()
            .applicationComponent((activity.application as CalnovoApplication).applicationComponent)
            .authenticationModule(AuthenticationModule2(this))
            .fragmentModule(FragmentModule(this))
            .build().inject(this)
      }
    }
  }

  private fun showFirstLastNameFields() {
    withBinding(HideNameTips)
  }

  private fun showAccountIdField(accountId: String) {
    withBinding(AccountIdPrefill(accountId))
  }

  internal fun signUpProcess() {
    // Old errors are cleared first, so after the presenter validates, only the errors it reports
    // for this attempt remain visible.
    clearInputFieldsError()
    withBinding {
      val email = emailField.text.toString()
      val password = passwordField.text.toString()
      val confirmPassword = confirmPasswordField.text.toString()
      val optOutMarketing = optOutMarketingCheckbox.isChecked
      val accountID = accountIdField.text.toString()
      // Name fields are only sent when they are shown
      val firstName = if (firstNameTip.isVisible) firstNameField.text.toString() else null
      val lastName = if (lastNameTip.isVisible) lastNameField.text.toString() else null

      // Validation happens in the presenter, which reports back through callbacks such as
      // incorrectEmail, passwordsMismatch, firstNameEmpty or incorrectPasswordFormat.
      presenter.signUpProcess(
          email,
          password,
          confirmPassword,
          optOutMarketing,
          accountID,
          firstName,
          lastName
      )
    }
  }

  override fun showLoading() {
    (activity as? AppCompatActivity)?.apply {
      showProgress()
    }
  }

  override fun showLoading(show: Boolean) {
    (activity as? AppCompatActivity)?.apply {
      showProgress()
    }
  }

  override fun hideLoading() {
    (activity as? AppCompatActivity)?.apply {
      dismissProgress()
    }
  }

  override fun showLegalInformation(legalInformationResource: Int, optInResource: Int) {
    withBinding {
      // Both strings take the application name as their format argument; createLinks then builds
      // links on these texts.
      checkboxDescription.text = getString(optInResource, getString(R.string.application_name))
      termsOfServiceButton.text = getString(legalInformationResource,
          getString(R.string.application_name))
    }

    createLinks()
  }

  override fun showPublisherLegalInformation(legalInformationResource: Int, optInResource: Int) {
    withBinding {
      // Same as the general legal text, but the presenter's publisherName is the format argument,
      // and publisher links are built instead.
      checkboxDescription.text = getString(optInResource, presenter.publisherName)
      termsOfServiceButton.text = getString(legalInformationResource,
          presenter.publisherName)
    }

    createPublisherLinks()
  }

  internal fun setupSpecificAuthButtons() {
    // -1 is the "not found" sentinel, also used when the adapter is null. findViewByPosition
    // returns null for a position that is not laid out, and the safe cast yields null for any
    // other view type, leaving the button unset.
    val buttonPosition = authOptionsAdapter?.getButtonPositionByType(
        presenter.toViewType("facebook")) ?: -1
    if (buttonPosition != -1) {
      facebookAuthButton = binding.fragmentSignupFormExtraAuthOptionsRv.layoutManager?.findViewByPosition(buttonPosition) as? FacebookAuthButton
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 64206 is the request code of the Facebook login flow
    if (Activity.RESULT_OK == resultCode &&
        requestCode == 64206) {
      facebookAuthButton?.onFacebookSignInResult(requestCode, resultCode, data)
    }
  }
}
