/*
 * Drives a change-password screen: it checks the new password locally, then asks the interactor to
 * change it, and maps the outcome onto ChangePasswordView. changePasswordProcess runs
 * validateFields first. Only when both checks pass does it show loading, clear field errors and
 * start the task through runTask. On success the view is notified and the screen closes. Failures
 * hide loading and go to handleError or the unexpected-error callback. The old password is passed
 * on without any local check.
 */
package com.calnovo.baseapplication.account.presenter

import app.paywall.config.resources.ResourceProvider
import app.coroutine.CoroutineDispatchers
import f.k.d.c.tasks.TaskManager
import com.calnovo.baseapplication.navigation.AppNavigator
import com.calnovo.baseapplication.password.ChangePasswordInteractor
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordPresenter as ChangePasswordPresenterContract
import com.calnovo.baseapplication.user.presentation.view.activity.ChangePasswordView
import com.calnovo.core.data.model.handleError
import com.calnovo.core.domain.exception.CalnovoException

internal class ChangePasswordPresenter(
    private val view: ChangePasswordView,
    private val changePasswordInteractor: ChangePasswordInteractor,
    private val resourcesRepository: ResourceProvider,
    private val navigator: AppNavigator,
    private val coroutineDispatchers: CoroutineDispatchers,
) : TaskManager(), ChangePasswordPresenterContract {

    /**
     * Resolved on first use by looking up the resource id that the interactor returns, and then
     * reused for every later validation.
     */
    private val passwordValidationRule: String by lazy {
        resourcesRepository.getString(changePasswordInteractor.passwordValidationRule())
    }

    override fun changePasswordProcess(oldPassword: String, newPassword: String, confirmPassword: String) {
        // If matchPasswords rejects the pair, the view gets passwordsMismatch and returns early,
        // with no loading shown, no field errors cleared and no request made.
        val changePasswordFlowEnabled = validateFields(newPassword, confirmPassword)
        if (changePasswordFlowEnabled) {
            showProgress()
            view.clearInputFieldsError()
            runTask(
                block = { changePasswordInteractor.changePassword(oldPassword, newPassword) },
                onSuccess = {
                    hideProgress()
                    handleSuccess()
                },
                onError = {
                    hideProgress()
                    when (it) {
                        is CalnovoException -> handleError(it,
                            ::notifyAuthenticationFailedError,
                            ::notifyUnexpectedError,
                            ::notifyNetworkError,
                        )
                        else -> notifyUnexpectedError()
                    }
                },
                dispatchers = coroutineDispatchers
            )
        }
    }

    override fun clickOnCancel() {
        navigator.closeScreen()
    }

    private fun handleSuccess() {
        view.notifySuccess()
        navigator.closeScreen()
    }

    private fun showProgress() {
        view.showLoading()
    }

    private fun hideProgress() {
        view.hideLoading()
    }

    /**
     * The checks run in order and stop at the first failure, so a mismatched pair is reported only
     * as a mismatch even if the new password would also break the format rule. Only the format
     * check reads passwordValidationRule, so that is where the lazy lookup first happens.
     */
    private fun validateFields(newPassword: String, passwordCheck: String): Boolean {
        if (!changePasswordInteractor.matchPasswords(newPassword, passwordCheck)) {
            notifyPasswordMissMatch()
            return false
        } else if (!changePasswordInteractor.validatePassword(
                newPassword,
                passwordValidationRule
            )
        ) {
            notifyIncorrectPasswordFormat()
            return false
        }
        return true
    }

    private fun notifyPasswordMissMatch() {
        view.passwordsMismatch()
    }

    private fun notifyIncorrectPasswordFormat() {
        view.incorrectPasswordFormat()
    }

    private fun notifyNetworkError() {
        view.onNetworkError()
    }

    private fun notifyUnexpectedError() {
        view.onUnexpectedError()
    }

    private fun notifyAuthenticationFailedError(
        unmanagedError: String,
        uxMessage: String,
    ) {
        view.onAuthenticationFailed(unmanagedError, uxMessage)
    }
}
