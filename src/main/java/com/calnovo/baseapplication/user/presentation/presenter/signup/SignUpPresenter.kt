/*
 * Drives a sign-up form. It checks the entered fields, runs the sign-up request through runTask
 * and reports each outcome back to the SignInFormView as a specific callback. Validation runs
 * before any loading state is shown, so invalid input never starts a request. Legal and consent
 * texts come from the AuthConfiguration flags, and SignUpInteractor overrides take precedence over
 * them. Legal links navigate through AppNavigator, and the privacy-policy and terms openers that
 * take a source screen also record an analytics event.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signup

import android.util.Log
import android.util.SparseArray
import com.sew.news.R
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker
import com.calnovo.baseapplication.authentication.forgotpassword.SignInFormView
import com.calnovo.baseapplication.authentication.gigya.SignUpInteractor
import com.calnovo.baseapplication.authentication.options.mapper.toAuthViewType
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.signin.AuthConfiguration
import com.calnovo.baseapplication.signin.AuthViewType
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.exception.GigyaException
import app.coroutine.CoroutineDispatchers
import app.paywall.config.resources.ResourceProvider
import f.k.d.c.tasks.TaskManager
import java.io.IOException

class SignUpPresenter(private var signUpContract: SignInFormView,
                      private val signUpInteractor: SignUpInteractor,
                      private val authenticationTrackerInteractor: AuthAnalyticsTracker,
                      private val authenticationConfigurationInteractor: AuthConfiguration,
                      private val resourcesRepository: ResourceProvider,
                      private val navigator: AppNavigator,
                      private val coroutineDispatchers: CoroutineDispatchers) : TaskManager() {

  val publisherName: String
    get() = authenticationConfigurationInteractor.publisherName

  val textsToOverride: Map<AuthViewType, Int>
    get() = signUpInteractor.overrideTexts()

  /**
   * Resolved once, on the first password validation, and reused for every later sign-up attempt on
   * this presenter.
   */
  private val passwordValidationRule: String by lazy {
    resourcesRepository.getFormattedString(
      signUpInteractor.passwordValidationRule()
    )
  }

  /**
   * Only this one errorCode/errorItem pair is forwarded as an authentication failure, with
   * internalCode as the status. For any other pair, takeIf yields null and no view callback is
   * made.
   */
  private fun handleGigyaException(gigyaException: GigyaException) = gigyaException.takeIf {
    it.errorCode == 400009
        && it.errorItem == 400003
  }?.let {
    notifyAuthenticationFailedError(
      statusCode = it.internalCode,
      message = it.localizedMessage.orEmpty()
    )
  }

  private fun handleSuccess() = signUpContract.onSuccess()

  /**
   * Null API fields become empty strings, so the view always receives a non-null status and
   * message. Network errors get their own callback, and every other CalnovoException subtype maps
   * to the generic unexpected-error callback.
   */
  private fun handleCalnovoException(calnovoException: CalnovoException) = when (calnovoException) {
    is CalnovoErrorType.ApiError -> try {
      notifyAuthenticationFailedError(
        statusCode = calnovoException.zenithCode ?: "",
        message = calnovoException.sdkMessage ?: ""
      )
    } catch (ez: IOException) {
      // The exception is logged with the shared tag and then downgraded to the generic
      // unexpected-error callback.
      Log.e(SignUpPresenterTags.TAG, "onError: ${ez.message}", ez)
      notifyUnexpectedError()
    }
    is CalnovoErrorType.NetworkError -> notifyNetworkError()
    else -> notifyUnexpectedError()
  }

  private fun notifyAuthenticationFailedError(statusCode: String, message: String) =
      signUpContract.onAuthenticationFailed(
      statusCode = statusCode,
      message = message
  )

  private fun notifyEmptyFirstName() = signUpContract.firstNameEmpty()

  private fun notifyEmptyLastName() = signUpContract.lastNameEmpty()

  private fun notifyIncorrectEmail() = signUpContract.incorrectEmail()

  private fun notifyIncorrectPasswordFormat() = signUpContract.incorrectPasswordFormat()

  private fun notifyNetworkError() = signUpContract.onNetworkError()

  private fun notifyPasswordMissmatch() = signUpContract.passwordsMismatch()

  internal fun notifyUnexpectedError() = signUpContract.onUnexpectedError()

  private fun showProgress() = signUpContract.showLoading()

  internal fun hideProgress() = signUpContract.hideLoading()

  /**
   * Both tracking helpers send the source screen in a SparseArray keyed by the
   * an_param_source_screen resource id. They differ only in the screen title id passed to the
   * tracker.
   */
  private fun trackOpenPrivacyPolicyEvent(sourceScreen: String) {
    SparseArray<String>().apply {
      put(R.string.an_param_source_screen, sourceScreen)
    }
        .let {
          authenticationTrackerInteractor.trackClickOnConditionsLink(
            screenTitle = R.string.an_click_privacy_policy,
            additionalAttributes = it
          )
        }
  }

  private fun trackOpenTermsOfServiceEvent(sourceScreen: String) {
    SparseArray<String>().apply {
      put(R.string.an_param_source_screen, sourceScreen)
    }
        .let { properties ->
          authenticationTrackerInteractor.trackClickOnConditionsLink(
            screenTitle = R.string.an_click_terms_and_conditions,
            additionalAttributes = properties
          )
        }
  }

  /**
   * Checks run in a fixed order and stop at the first failure, so the view receives at most one
   * error per attempt. For example, a bad email plus mismatched passwords reports only
   * incorrectEmail. A null first or last name skips that check, while the email and both password
   * checks always run.
   */
  private fun validateFields(email: String,
                             password: String,
                             passwordConfirmation: String,
                             firstName: String?,
                             lastName: String?): Boolean {
    if (!signUpInteractor.validateEmail(email)) {
      notifyIncorrectEmail()
      return false
    }
    if (firstName != null && !signUpInteractor.validateFirstName(firstName)) {
      notifyEmptyFirstName()
      return false
    }
    if (lastName != null && !signUpInteractor.validateLastName(lastName)) {
      notifyEmptyLastName()
      return false
    }
    // The format check comes before the confirmation match, so a badly formatted password is
    // reported even if the confirmation also differs.
    if (!signUpInteractor.validatePassword(password, passwordValidationRule)) {
      notifyIncorrectPasswordFormat()
      return false
    }
    if (!signUpInteractor.matchPasswords(password, passwordConfirmation)) {
      notifyPasswordMissmatch()
      return false
    }
    return true
  }

  /**
   * If the lookup fails, the view still gets a consent decision, because the error path falls back
   * to checkConsent(true).
   */
  fun checkCurrentNewsstandRequiresExplicitConsent() {
    showProgress()
    runTask(
      block = { signUpInteractor.currentNewsstandRequiresExplicitConsent() },
      onSuccess = { optionOutMarketing ->
        hideProgress()
        signUpContract.checkConsent(optionOutMarketing)
      },
      onError = {
        hideProgress()
        signUpContract.checkConsent(true)
      },
      dispatchers = coroutineDispatchers
    )
  }

  /**
   * With a publisher name, both custom URLs select the combined text, a custom privacy URL alone
   * selects the privacy-only text, and any other case selects the terms text. For example, a
   * custom privacy URL with default terms gives sign_up_privacy_policy_publisher. Without a
   * publisher name, the custom URL flags are not consulted. In both branches, an interactor
   * override replaces the default text.
   */
  fun checkExistsPublisherName() = if (authenticationConfigurationInteractor.existsPublisherName()) {
    val defaultLegalText = when {
      authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl()
        && authenticationConfigurationInteractor.hasCustomTermsOfServiceUrl() ->
        R.string.sign_up_terms_and_conditions_privacy_policy_publisher
      authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl() -> R.string.sign_up_privacy_policy_publisher
      else -> R.string.sign_up_terms_and_conditions_publisher
    }
    val textLine1 = signUpInteractor.overrideLegalText() ?: defaultLegalText
    val optInText = signUpInteractor.overrideOptInText() ?: R.string.sign_up_opt_in_publisher
    signUpContract.showPublisherLegalInformation(
      legalText = textLine1,
      optInText = optInText
    )
  } else {
    val textLine1 = signUpInteractor.overrideLegalText()
      ?: R.string.sign_up_terms_and_conditions_and_cookies
    val optInText = signUpInteractor.overrideOptInText() ?: R.string.sign_up_opt_in
    signUpContract.showLegalInformation(
      legalText = textLine1,
      optInText = optInText
    )
  }

  fun getSignUpExtraOptions() {
    // An empty option list hides the extra-options section rather than adding an empty one.
    signUpInteractor.getProperAuthOptions().takeUnless(List<Int>::isEmpty)
      ?.let { viewTypes -> signUpContract.addExtraSignUpOptions(viewTypes) }
      ?: signUpContract.hideExtraSignUpOptions()
  }

  fun hasCustomPrivacyPolicyUrl(): Boolean =
    authenticationConfigurationInteractor.hasCustomPrivacyPolicyUrl()

  fun hasCustomTermsOfServiceUrl(): Boolean =
    authenticationConfigurationInteractor.hasCustomTermsOfServiceUrl()

  fun openSignUpCookies() = navigator.navigateToCookiesPolicy(
    titlePageId = R.string.legal_notices_item,
    contentPageUrl = R.string.cookies_url
  )

  fun openSignUpPrivacyPolicy(sourceScreen: String) {
    authenticationConfigurationInteractor.privacyPolicyUrl.let { privacyPolicyUrl ->
      navigator.navigateToPrivacyPolicy(
        titlePageId = R.string.legal_notices_item,
        contentPageUrl = privacyPolicyUrl
      )
    }
    trackOpenPrivacyPolicyEvent(sourceScreen)
  }

  /**
   * Unlike openSignUpTermsOfService, this opens the terms page without recording an analytics
   * event.
   */
  fun openSignUpPublisherTermsAndConditions() = with(authenticationConfigurationInteractor) {
    navigator.navigateToTermsOfService(
      titlePageId = R.string.legal_notices_item,
      contentPageUrl = termsOfServiceUrl
    )
  }

  /**
   * Because tracking runs in also, it happens only after navigation has been requested.
   */
  fun openSignUpTermsOfService(sourceScreen: String) = authenticationConfigurationInteractor
      .termsOfServiceUrl.let { termsOfServicesUrl ->
        navigator.navigateToTermsOfService(
          titlePageId = R.string.legal_notices_item,
          contentPageUrl = termsOfServicesUrl
        )
      }
      .also { trackOpenTermsOfServiceEvent(sourceScreen) }

  fun signUpProcess(email: String,
                    password: String,
                    passwordConfirmation: String,
                    optOutMarketing: Boolean,
                    accountId: String?,
                    firstName: String?,
                    lastName: String?) {

    // When validation fails, no loading is shown and no task starts, because validateFields has
    // already sent the matching error to the view.
    if (validateFields(
        email = email,
        password = password,
        passwordConfirmation = passwordConfirmation,
        firstName = firstName,
        lastName = lastName
      )
    ) {
      showProgress()
      // On success, the sign-up is tracked with the view's source screen, then the view is told of
      // success, then loading is hidden. On error, loading is hidden first, then the throwable is
      // routed by type, and unrecognised types are reported as unexpected.
      runTask(
        block = {
          signUpInteractor.doSignUp(
            email = email,
            password = password,
            optOutMarketing = optOutMarketing,
            accountId = accountId,
            firstName = firstName,
            lastName = lastName
          )
        },
        onSuccess = {
          authenticationTrackerInteractor.trackSignUpAction(signUpContract.sourceScreen)
          handleSuccess()
          hideProgress()
        },
        onError = { throwable ->
          hideProgress()
          when (throwable) {
            is CalnovoException -> handleCalnovoException(throwable)
            is GigyaException -> handleGigyaException(throwable)
            else -> notifyUnexpectedError()
          }
        },
        dispatchers = coroutineDispatchers
      )
    }
  }

  fun toViewType(authOption: String): Int = authOption.toAuthViewType()
}
