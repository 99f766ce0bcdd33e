/*
 * Connects the Facebook SDK login callback to the app's own social sign-in. The SDK result is
 * checked for a denied email permission, and the access token is passed to the view. The view
 * later calls socialLogin with that token to sign in to the backend. socialLogin runs the
 * interactor's loginUser through runTask from TaskManager and wraps it in the view's loading
 * state. On failure it logs the user out and sends the error to one of three view error methods.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signin

import android.util.SparseArray
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult
import com.sew.news.R
import com.calnovo.analytics.domain.repository.EventTracker
import com.calnovo.baseapplication.signin.LoginInteractor
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthView
import com.calnovo.baseapplication.user.presentation.view.custom.FacebookAuthPresenter as SocialLoginPresenter
import com.calnovo.core.data.model.handleError
import com.calnovo.core.domain.exception.CalnovoException
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import app.paywall.config.user.UserPreferences

class FacebookAuthPresenter(
    private val userManagerRepository: UserPreferences,
    private val socialLoginInteractor: LoginInteractor,
    private val view: FacebookAuthView,
    private val calnovoAnalyticsRepository: EventTracker,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(), SocialLoginPresenter, FacebookCallback<LoginResult> {

    override fun onCancel() {
        view.onFacebookLoginCancel()
    }

    override fun onError(error: FacebookException) {
        view.onFacebookLoginError(error.localizedMessage ?: "")
    }

    /**
     * Only an "email" entry in recentlyDeniedPermissions blocks the login, and other denied
     * permissions are ignored. For example, denied ["user_friends"] filters to an empty list, so
     * the token is passed on.
     */
    override fun onSuccess(result: LoginResult) {
        var hasMissingEmailPermission = true
        val deniedPermissions = result.recentlyDeniedPermissions.filter { permission ->
            permission == "email"
        }

        if (deniedPermissions.isEmpty()) {
            hasMissingEmailPermission = false
        }

        if (!hasMissingEmailPermission) {
            view.onFacebookLoginSuccess(result.accessToken.token)
        } else {
            // When email was denied, the view is told first and then the interactor's logoutUser
            // is called.
            view.onFacebookLoginMissingEmail()
            socialLoginInteractor.logoutUser()
        }
    }

    /**
     * Takes a title and a message so it fits the message-handler shape that handleError receives
     * as this::onError.
     */
    fun onError(title: String, message: String) {
        view.onError(title, message)
    }

    override fun socialLogin(token: String) {
        view.showLoading()
        // The social-user flag is set before the task starts, so it stays on even if the login then fails.
        userManagerRepository.setSocialUser(true)
        // runTask receives the work block and both outcome handlers. On either outcome hideLoading
        // is called before the final view callback, which balances the showLoading above.
        runTask(
                block = {
                    socialLoginInteractor.loginUser(token)
                },
                onSuccess = {
                    view.hideLoading()
                    view.socialLoginDone()
                },
                onError = { exception ->
                    socialLoginInteractor.logoutUser()
                    view.hideLoading()
                    if (exception is CalnovoException) {
                        // CalnovoException is routed to exactly one of the three handlers below by
                        // handleError; any other throwable counts as unexpected.
                        handleError(exception, this::onError, this::onUnexpectedError, this::onNetworkError)
                    } else {
                        // Failures that are not CalnovoException skip handleError and always reach
                        // the unexpected-error view.
                        onUnexpectedError()
                    }
                },
                dispatchers = coroutineDispatchers
        )
    }

    override fun trackEvent(actionId: Int, paramSourceScreen: String) {
        calnovoAnalyticsRepository.trackClick(
                actionId,
                SparseArray<String>().apply {
                    // The string resource id is used as the int key in the SparseArray, and the
                    // source screen is the only parameter sent.
                    put(R.string.an_param_source_screen, paramSourceScreen)
                }
        )
    }

    /**
     * Passed to handleError as a method reference for network failures.
     */
    fun onNetworkError() {
        view.onNetworkError()
    }

    /**
     * Reached from handleError and directly for failures that are not CalnovoException.
     */
    fun onUnexpectedError() {
        view.onUnexpectedError()
    }
}
