/*
 * Creates a SignUpFragment with its source screen, optional prefills and name-field flag already
 * in arguments.
 */
package com.calnovo.baseapplication.authentication.presentation.view.fragment

import android.os.Bundle
import com.calnovo.baseapplication.authentication.forgotpassword.SignUpFragment

/**
 * The form prefills the e-mail and account id it is given, and shows the name fields when
 * [namesFields] is set (it reads only whether that key is present).
 */
fun newInstanceOfSignUpFormFragment(sourceScreen: String, email: String?, accountId: String?, namesFields: Boolean): SignUpFragment =
    SignUpFragment().apply {
        arguments = Bundle().apply {
            putString("SIGN_UP_SOURCESCREEN", sourceScreen)
            // Null values write no key, so the form has nothing to prefill.
            email?.let { putString("email", it) }
            accountId?.let { putString("account_id", it) }
            // Written only when true, so false and absent look the same.
            if (namesFields) putBoolean("namesFields", true)
        }
    }
