/*
 * Signs a user in with a project id, application id and access token, and reports progress and the
 * outcome to an AuthenticationView. signInProcess shows loading, then starts the interactor's
 * signIn through runTask with the injected dispatchers. On success the view is told first, then
 * loading is hidden, then the sign-in is tracked with the view's source screen. On error, loading
 * is hidden and the failure goes to handleError with the view's three callbacks, or to the
 * unexpected-error callback if it is any other throwable.
 */
package com.calnovo.baseapplication.account.presenter

import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import com.calnovo.baseapplication.analytics2.AuthAnalyticsTracker
import com.calnovo.baseapplication.signin.SignInCoordinator
import com.calnovo.baseapplication.user.presentation.view.activity.AuthenticationView
import com.calnovo.baseapplication.user.presentation.view.activity.SignInView
import com.calnovo.core.data.model.handleError
import com.calnovo.core.domain.exception.CalnovoException

class Auth0AuthenticationPresenter(
    private val auth0AuthenticationContract: AuthenticationView,
    private val auth0AuthenticationInteractor: SignInCoordinator,
    private val authenticationTrackerInteractor: AuthAnalyticsTracker,
    private val coroutineDispatchers: CoroutineDispatchers,
) : TaskManager(), SignInView {

    override fun signInProcess(projectId: Int, applicationId: Int, accessToken: String) {
        // Loading is shown before the task starts, and both the success and the error callbacks
        // hide it again.
        showProgress()
        runTask(
            block = { auth0AuthenticationInteractor.signIn(projectId, applicationId, accessToken) },
            onSuccess = {
                notifyAuthenticationSuccess()
                hideProgress()
                authenticationTrackerInteractor.trackSignInAction(
                    auth0AuthenticationContract.getSourceScreen()
                )
            },
            onError = {
                hideProgress()
                when (it) {
                    is CalnovoException -> handleError(it,
                        auth0AuthenticationContract::onAuthenticationFailure,
                        auth0AuthenticationContract::onUnexpectedError,
                        auth0AuthenticationContract::onNetworkError,
                    )
                    else -> notifyUnexpectedError()
                }
            },
            dispatchers = coroutineDispatchers,
        )
    }

    private fun notifyAuthenticationSuccess() {
        auth0AuthenticationContract.onAuthenticationSuccess()
    }

    private fun notifyUnexpectedError() {
        auth0AuthenticationContract.onUnexpectedError()
    }

    private fun showProgress() {
        auth0AuthenticationContract.showLoading()
    }

    private fun hideProgress() {
        auth0AuthenticationContract.hideLoading()
    }
}
