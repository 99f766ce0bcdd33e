/*
 * Creates a SignInFragment with its title, source screen and in-home flag in arguments, using the
 * fragment's own key constants.
 */
package com.calnovo.baseapplication.authentication.forgotpassword

import android.os.Bundle

/**
 * [inHome] is set when the home screen hosts the fragment instead of the authentication screen.
 */
fun newInstanceOfSignInFragment(title: String, sourceScreen: String, inHome: Boolean = false): SignInFragment =
    SignInFragment().apply {
        arguments = Bundle().apply {
            putString(SignInFragment.ARG_TITLE, title)
            putString(SignInFragment.ARG_SOURCE_SCREEN, sourceScreen)
            // Written even when false, so the key is always present.
            putBoolean(SignInFragment.ARG_IN_HOME, inHome)
        }
    }
