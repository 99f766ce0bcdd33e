/*
 * Runs a password-reset request for one email and reports each outcome to the view. The interactor
 * first checks the email; only a valid one shows loading and starts the reset as a task through
 * the inherited runTask. On success the view gets onSuccess and then loading is hidden; on failure
 * loading is hidden first and the error is routed by type. A CalnovoException is split into API,
 * network or unexpected errors, a GigyaException becomes an authentication failure with its code
 * and message, and any other throwable is unexpected. Cancelling the loading hides it and then
 * calls the inherited onDestroy.
 */
package com.calnovo.baseapplication.account.presenter

import android.util.Log
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import com.sew.news.R
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordPresenter
import com.calnovo.baseapplication.authentication.forgotpassword.ForgotPasswordView
import com.calnovo.baseapplication.forgotpassword.ForgotPasswordInteractor
import com.calnovo.core.domain.exception.CalnovoErrorType
import com.calnovo.core.domain.exception.CalnovoException
import com.calnovo.services.model.exception.GigyaException
import java.io.IOException

class ForgotPasswordPresenterImpl(
    private val viewContract: ForgotPasswordView,
    private val forgotPasswordInteractor: ForgotPasswordInteractor,
    private val coroutineDispatchers: CoroutineDispatchers
) : TaskManager(),
    ForgotPasswordPresenter {

    /**
     * The interactor may override the message resource; when it returns null the default
     * R.string.password_reset_message is used.
     */
    override fun forgotPasswordSuccessMessage(): Int {
        return forgotPasswordInteractor.overridePasswordSuccessMessage()
            ?: R.string.password_reset_message
    }

    override fun getTextsToOverride() = forgotPasswordInteractor.overrideTexts()

    override fun forgotPasswordProcess(email: String) {
        // An invalid email is reported through incorrectEmail and ends the call here, so no
        // loading is shown and no task runs.
        if (validateFields(email)) {
            showProgress()
            runTask(
                block = {
                    forgotPasswordInteractor.forgotPassword(email)
                },
                onSuccess = {
                    handleSuccess()
                    hideProgress()
                },
                onError = { throwable ->
                    hideProgress()
                    if (throwable is CalnovoException) {
                        handleCalnovoException(throwable)
                    } else if (throwable is GigyaException) {
                        // A null localized message is passed on as an empty string, so the view
                        // always gets a non-null reason.
                        notifyAuthenticationFailedError(throwable.internalCode,
                            throwable.localizedMessage ?: "")
                    } else {
                        // Any throwable that is neither CalnovoException nor GigyaException ends up
                        // as a generic unexpected error.
                        notifyUnexpectedError()
                    }
                }, dispatchers = coroutineDispatchers
            )
        }
    }

    private fun handleSuccess() {
        viewContract.onSuccess()
    }

    private fun notifyIncorrectEmail() {
        viewContract.incorrectEmail()
    }

    private fun notifyAuthenticationFailedError(code: String, reason: String) {
        viewContract.onAuthenticationFailed(code, reason)
    }

    private fun handleCalnovoException(it: CalnovoException) {
        // Only ApiError and NetworkError get their own view callbacks; every other
        // CalnovoException falls through to the unexpected-error callback.
        when (it) {
            is CalnovoErrorType.ApiError -> {
                try {
                    // Missing code or message values become empty strings. If an IOException is
                    // thrown here, it is logged under the presenter tag and shown as an unexpected
                    // error instead.
                    notifyAuthenticationFailedError(it.zenithCode ?: "", it.sdkMessage ?: "")
                } catch (e: IOException) {
                    Log.e(ForgotPasswordPresenterTag.TAG, "onError: ${e.message}", e)
                    notifyUnexpectedError()
                }
            }
            is CalnovoErrorType.NetworkError ->
                notifyNetworkError()
            else ->
                notifyUnexpectedError()
        }
    }

    private fun notifyNetworkError() {
        viewContract.onNetworkError()
    }

    private fun notifyUnexpectedError() {
        viewContract.onUnexpectedError()
    }

    /**
     * Returns the interactor's verdict unchanged, and as a side effect tells the view when the
     * email is rejected.
     */
    private fun validateFields(email: String): Boolean {
        val areFieldsValid = forgotPasswordInteractor.validateEmail(email)

        if (!areFieldsValid) {
            notifyIncorrectEmail()
        }

        return areFieldsValid
    }

    private fun hideProgress() {
        viewContract.hideLoading()
    }

    private fun showProgress() {
        viewContract.showLoading()
    }

    /**
     * Loading is hidden before onDestroy, so the view does not keep a spinner for a request the
     * user dropped.
     */
    override fun onLoadingCancelled() {
        hideProgress()
        onDestroy()
    }
}
