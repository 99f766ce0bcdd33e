package com.calnovo.baseapplication.user.presentation.view.activity

import android.view.View

interface AuthenticationFlowView {

    /**
     * Defaults let callers open the form empty or prefilled with an email.
     */
    fun goToSignInFormFragment(email: String? = null)

    /**
     * Every argument may be left out: the source screen, a prefilled email or account id, and
     * whether the form shows its extra fields.
     */
    fun goToSignUpFormFragment(source: String? = null, email: String? = null, accountId: String? = null, isShowLastLogin: Boolean = false)

    fun goToSignInFragment(title: String)

    fun goToFhLoginActivity()

    fun goToPartialSignUpFragment()

    fun goToForgotPasswordFragment()

    fun closeAuthenticationScreen()

    fun closeCurrentFragment()

    fun authenticationSuccess()

    fun authenticationError(errorMessage: String?)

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
