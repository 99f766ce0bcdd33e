/*
 * Calls validateNotEmpty, validateEmail, validateEmailLength and validatePassword on a minimal
 * SignInInteractor whose three overrides do nothing, so only these validation helpers are
 * exercised.
 */
package com.calnovo.baseapplication.signin

import com.calnovo.baseapplication.user.domain.signin.SignInInteractor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignInFormValidationTest {
    private val signIn = object : SignInInteractor {
        override suspend fun signIn(email: String, password: String) = Unit
        override fun getProperAuthOptions(): List<Int> = emptyList()
        override fun overrideTexts(): Map<AuthViewType, Int> = emptyMap()
    }

    @Test
    fun emptyOrBlankFieldIsRefused() {
        assertFalse(signIn.validateNotEmpty(""))
        // Blank counts as empty: a string of spaces alone is refused.
        assertFalse(signIn.validateNotEmpty("   "))
        assertTrue(signIn.validateNotEmpty("secret"))
    }

    @Test
    fun emailMustBeWellFormedAndAtMostFiftyCharacters() {
        assertTrue(signIn.validateEmail("reader@example.com"))
        assertFalse(signIn.validateEmail("reader.example.com"))
        // 38 letters plus the 12-character domain part make 50 characters and pass; 39 plus 12
        // make 51 and are refused.
        assertTrue(signIn.validateEmailLength("a".repeat(38) + "@example.com"))
        assertFalse(signIn.validateEmailLength("a".repeat(39) + "@example.com"))
    }

    @Test
    fun passwordFollowsTheCallersRule() {
        // The rule is a regex the caller passes; this one needs a digit and at least 8 characters,
        // so eight letters with no digit fail.
        assertTrue(signIn.validatePassword("abc12345", "^(?=.*\\d).{8,}$"))
        assertFalse(signIn.validatePassword("abcdefgh", "^(?=.*\\d).{8,}$"))
    }
}
