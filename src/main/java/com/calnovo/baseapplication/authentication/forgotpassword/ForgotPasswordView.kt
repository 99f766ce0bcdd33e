package com.calnovo.baseapplication.authentication.forgotpassword

import com.calnovo.baseapplication.base.presentation.view.BaseView
import com.calnovo.baseapplication.base.presentation.view.TextOverridable

/**
 * Contract that describes the interactions with view in "Forgot Password" screen.
 */
interface ForgotPasswordView : BaseView, TextOverridable {
    /**
     * Shows error if the email is incorrect.
     */
    fun incorrectEmail()

    /**
     * Hides loading
     */
    fun hideLoading()

    /**
     * Shows network error
     */
    fun onNetworkError()

    /**
     * Shows unexpected error
     */
    fun onUnexpectedError()

    /**
     * Shows success
     */
    fun onSuccess()

    /**
     * Shows authentication error
     */
    fun onAuthenticationFailed(internalError: String, message: String)
}
