/*
 * Sign-in contract that also supplies auth option ids and text overrides keyed by AuthViewType,
 * while its validation methods just delegate to FormValidator's defaults.
 */
package com.calnovo.baseapplication.user.domain.signin

import com.calnovo.baseapplication.signin.AuthViewType
import com.calnovo.baseapplication.signin.FormValidator

interface SignInInteractor : FormValidator {
    suspend fun signIn(
        email: String,
        password: String,
    )

    fun getProperAuthOptions(): List<Int>

    fun overrideTexts(): Map<AuthViewType, Int>

    override fun validateEmail(email: String): Boolean = super.validateEmail(email)

    override fun validateNotEmpty(text: String): Boolean = super.validateNotEmpty(text)
}
