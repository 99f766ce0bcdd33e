/*
 * Creates a SignInFormFragment with its arguments set, which Android keeps when it re-creates the
 * fragment.
 */
package com.calnovo.baseapplication.authentication.forgotpassword

import android.os.Bundle

/**
 * The form reads the source screen for analytics and, when given, prefills the e-mail field.
 */
fun newInstanceOfSignInFormFragment(sourceScreen: String, email: String?): SignInFormFragment =
    SignInFormFragment().apply {
        arguments = Bundle().apply {
            putString("SIGN_IN_SOURCESCREEN", sourceScreen)
            // A null email writes no key, so nothing is prefilled.
            email?.let { putString("email_sign_in", it) }
        }
    }
