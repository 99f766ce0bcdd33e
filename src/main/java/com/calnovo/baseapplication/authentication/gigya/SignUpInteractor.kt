/*
 * Declares what a sign-up screen needs: the sign-up call, option and text overrides, and a consent
 * check. It also adds name and password-match checks to FormValidator's email and password rules,
 * which it passes through unchanged.
 */
package com.calnovo.baseapplication.authentication.gigya

import androidx.annotation.StringRes
import com.calnovo.baseapplication.signin.AuthViewType
import com.calnovo.baseapplication.signin.FormValidator

interface SignUpInteractor : FormValidator {

    suspend fun doSignUp(
        email: String,
        password: String,
        optOutMarketing: Boolean,
        accountId: String?,
        firstName: String?,
        lastName: String?
    )

    fun getProperAuthOptions(): List<Int>

    @StringRes
    fun overrideLegalText(): Int?
    fun overrideOptInText(): Int?
    fun overrideTexts(): Map<AuthViewType, Int>

    @StringRes
    fun passwordValidationRule(): Int

    override fun validateEmail(email: String): Boolean = super.validateEmail(email)

    /**
     * Trims before checking, so a name made only of spaces fails; the last-name check works the
     * same way.
     */
    fun validateFirstName(firstName: String): Boolean = firstName.trim().isNotEmpty()

    fun validateLastName(lastName: String): Boolean = lastName.trim().isNotEmpty()

    override fun validatePassword(password: String, regex: String): Boolean = super.validatePassword(password, regex)

    /**
     * Exact, case-sensitive comparison with no trimming.
     */
    fun matchPasswords(password: String, passwordConfirmation: String) = password == passwordConfirmation

    suspend fun currentNewsstandRequiresExplicitConsent(): Boolean
}
