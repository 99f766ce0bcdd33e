package com.calnovo.baseapplication.user.presentation.view.activity

import android.view.View

interface AuthenticationFlowView {

    /**
     * Defaults let callers open the form empty or prefilled with an email.
     */
    fun goToSignInFormFragment(email: String? = null)

    /**
     * isPartial defaults to false; any of the name fields may be left null.
     */
    fun goToSignUpFormFragment(name: String? = null, lastName: String? = null, email: String? = null, isPartial: Boolean = false)

    fun goToPartialSignUpFragment()

    fun goToForgotPasswordFragment()

    fun closeAuthenticationScreen()

    fun closeCurrentFragment()

    fun authenticationSuccess()

    fun authenticationError(errorMessage: String)

    fun showMessage(message: String)

    /**
     * The listener is run when the user asks to retry after an unexpected error.
     */
    fun unexpectedError(retryListener: View.OnClickListener)

    /**
     * The listener is run when the user asks to retry after a network failure.
     */
    fun networkError(retryListener: View.OnClickListener)
}
