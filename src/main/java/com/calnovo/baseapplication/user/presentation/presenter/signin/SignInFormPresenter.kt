/*
 * Signs a user in with email and password, and tells the sign-in view what happens at each step.
 * signInProcess checks the fields first. If they pass, it clears the social-user flag, shows
 * loading and runs the composed sign-in through the inherited runTask with the given dispatchers.
 * On success it tracks the action and then reports success; on failure it maps the throwable to
 * one of the view's error callbacks. Both outcomes hide loading before reporting. The other public
 * methods pass on the sign-up visibility flag, the sign-up options and the text overrides from the
 * configuration and interactor.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signin

import app.coroutine.CoroutineDispatchers
import app.paywall.config.user.UserPreferences
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker
import com.calnovo.baseapplication.authentication.forgotpassword.SignInView
import com.calnovo.baseapplication.gigya.util.handleGigyaException
import com.calnovo.baseapplication.signin.AuthConfiguration
import com.calnovo.baseapplication.signin.AuthViewType
import com.calnovo.baseapplication.user.domain.signin.SignInComposedInteractor
import com.calnovo.baseapplication.user.domain.signin.SignInInteractor
import com.calnovo.core.data.model.handleError
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.exception.GigyaException
import f.k.d.c.tasks.TaskManager

class SignInFormPresenter constructor(
    private val view: SignInView,
    private val signInComposedInteractor: SignInComposedInteractor,
    private val authenticationTrackerInteractor: AuthAnalyticsTracker,
    private val authenticationConfigurationInteractor: AuthConfiguration,
    private val userManagerRepository: UserPreferences,
    signInInteractor: SignInInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager() {

    private var signInInteractor = signInInteractor

    /**
     * Hides loading before reporting success. Only signInProcess calls it, after tracking has run.
     */
    private fun onComplete() {
        view.hideLoading()
        view.onSuccess()
    }

    private fun onError(throwable: Throwable) {
        view.hideLoading()
        // CalnovoException and GigyaException each map to the same three view callbacks; any other
        // throwable is reported as an unexpected error.
        when (throwable) {
            is CalnovoException -> handleError(
                exception = throwable,
                onError = view::onAuthenticationFailed,
                onUnexpectedError = view::onUnexpectedError,
                onNetworkError = view::onNetworkError
            )
            is GigyaException -> {
                handleGigyaException(
                    exception = throwable,
                    onError = view::onAuthenticationFailed,
                    onUnexpectedError = view::onUnexpectedError,
                    onNetworkError = view::onNetworkError
                )
            }
            else -> view.onUnexpectedError()
        }
    }

    /**
     * Checks run in order and stop at the first failure, so only one field error is shown. For
     * example, a bad email with an empty password calls incorrectEmail and never emptyPassword. It
     * returns true only when both checks pass.
     */
    private fun validateFields(username: String, password: String): Boolean {
        if (!signInInteractor.validateEmail(username)) {
            view.incorrectEmail()
            return false
        }
        if (!signInInteractor.validateNotEmpty(password)) {
            view.emptyPassword()
            return false
        }
        return true
    }

    @Suppress("ThrowableNotThrown")
    fun signInProcess(email: String, password: String) {
        // Invalid input returns early, so loading is not shown and no task starts.
        if (validateFields(email, password)) {
            // The social-user flag is cleared on every valid sign-in attempt, even one that later fails.
            userManagerRepository.setSocialUser(false)
            // Loading is shown before the task starts; onComplete and onError both hide it,
            // whatever the outcome.
            view.showLoading()
            // The tracker records the view's sourceScreen before the view hears of success, so
            // tracking runs only after a sign-in that did not fail.
            runTask(
                block = { signInComposedInteractor.signIn(email, password) },
                onSuccess = {
                    authenticationTrackerInteractor.trackSignInAction(view.sourceScreen)
                    onComplete()
                },
                onError = ::onError,
                dispatchers = coroutineDispatchers
            )
        }
    }

    fun checkIsAllowedZenithSignUp() {
        // Each call sets visibility from the current flag, showing or hiding the sign-up entry, so
        // calling it again picks up a changed configuration.
        if (authenticationConfigurationInteractor.isSignUpAllowed) {
            view.showZenithSignUp()
        } else {
            view.hideZenithSignUp()
        }
    }

    fun getSignUpOption(): List<Int> = signInInteractor.getProperAuthOptions()

    fun getTextsToOverride(): Map<AuthViewType, Int> = signInInteractor.overrideTexts()
}
