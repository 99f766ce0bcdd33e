/*
 * Gives implementers default input checks backed by RegexValidator, and any of them can be
 * overridden.
 */
package com.calnovo.baseapplication.signin

interface FormValidator {
    fun validateEmail(email: String): Boolean {
        return RegexValidator.validateEmail(email)
    }

    /**
     * Passes 50 to RegexValidator as the length bound.
     */
    fun validateEmailLength(email: String): Boolean =
        RegexValidator.validateStringLength(email, 50)

    /**
     * Text made only of whitespace counts as empty.
     */
    fun validateNotEmpty(text: String): Boolean =
        text.trim().isNotEmpty()

    fun validatePassword(password: String, regex: String): Boolean {
        return RegexValidator.validateRegex(password, regex)
    }
}
