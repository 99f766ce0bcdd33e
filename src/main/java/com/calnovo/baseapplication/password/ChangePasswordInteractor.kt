/*
 * Contract for changing a password: performs the change, names the validation-rule resource,
 * checks that the confirmation matches and validates a password against a regex.
 */
package com.calnovo.baseapplication.password

import com.calnovo.baseapplication.signin.RegexValidator

interface ChangePasswordInteractor {
    suspend fun changePassword(password: String, passwordConfirmation: String)

    fun passwordValidationRule(): Int

    fun matchPasswords(
        password: String,
        passwordConfirmation: String,
    ): Boolean

    /**
     * Default implementation delegates to RegexValidator with the pattern the caller passes in.
     */
    fun validatePassword(password: String, regex: String): Boolean {
        return RegexValidator.validateRegex(password, regex)
    }
}
