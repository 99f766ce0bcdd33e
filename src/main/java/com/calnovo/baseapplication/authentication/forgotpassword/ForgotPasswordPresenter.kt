package com.calnovo.baseapplication.authentication.forgotpassword

import com.calnovo.baseapplication.signin.AuthViewType
import f.k.d.c.tasks.Destroyable

/**
 * Contract that describes the interactions with the user in "Forgot Password" screen.
 */
interface ForgotPasswordPresenter : Destroyable {
    /**
     * Starts the forgot password process for the given email.
     *
     * @param emailString the email whose password has to be reset.
     */
    fun forgotPasswordProcess(emailString: String)

    /**
     * Called when the loading view is cancelled
     */
    fun onLoadingCancelled()

    /**
     * Gets texts to override
     */
    fun getTextsToOverride(): Map<AuthViewType, Int>

    /**
     * The success message if the forgot password was successful
     */
    fun forgotPasswordSuccessMessage(): Int
}
