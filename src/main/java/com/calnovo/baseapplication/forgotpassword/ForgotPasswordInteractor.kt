/*
 * Contract for a forgot-password flow: supplies string resources keyed by AuthViewType, auth
 * options and an optional success message, and sends the reset request.
 */
package com.calnovo.baseapplication.forgotpassword

import com.calnovo.baseapplication.signin.AuthViewType
import com.calnovo.baseapplication.signin.FormValidator

interface ForgotPasswordInteractor : FormValidator {
    fun getProperAuthOptions(): List<Int>

    fun overrideTexts(): Map<AuthViewType, Int>

    suspend fun forgotPassword(email: String)

    /**
     * Null unless an implementation overrides it.
     */
    fun overridePasswordSuccessMessage(): Int? = null

    override fun validateEmail(email: String): Boolean = super.validateEmail(email)
}
