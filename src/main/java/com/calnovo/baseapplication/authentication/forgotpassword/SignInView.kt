package com.calnovo.baseapplication.authentication.forgotpassword

import com.calnovo.baseapplication.base.presentation.view.BaseView
import com.calnovo.baseapplication.base.presentation.view.TextOverridable

/**
 * Sign in view interface.
 */
interface SignInView : BaseView, TextOverridable {

    /**
     * Screen the sign-in flow was opened from, used for analytics.
     */
    val sourceScreen: String

    /** Notify that the user must fill the email correctly. */
    fun incorrectEmail()

    /** Notify taht the password is empty. */
    fun emptyPassword()

    /** Hide loading indicator. */
    fun hideLoading()

    /** Notify that the user has been logged in successfully*/
    fun onSuccess()

    /**
     * internalError is resolved against resources, and message is its fallback text.
     */
    fun onAuthenticationFailed(internalError: String, message: String)

    fun onNetworkError()

    fun onUnexpectedError()

    /**
     * Shows or hides the extra sign-up options list, as decided by the presenter.
     */
    fun showZenithSignUp()

    fun hideZenithSignUp()
}
