/*
 * Stateless true-or-false checks: a full email pattern match, a length up to the cap inclusive,
 * and a whole-string regex match.
 */
package com.calnovo.baseapplication.signin

import android.util.Patterns

object RegexValidator {
    fun validateEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun validateStringLength(text: String, maxLength: Int): Boolean = text.length <= maxLength

    fun validateRegex(text: String, regex: String): Boolean = Regex(regex).matches(text)
}
