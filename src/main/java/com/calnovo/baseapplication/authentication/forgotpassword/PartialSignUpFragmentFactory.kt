/*
 * Builds a PartialSignUpFragment whose arguments bundle carries the screen it was opened from,
 * stored under the PARTIAL_SIGN_UP_SOURCESCREEN key.
 */
package com.calnovo.baseapplication.authentication.forgotpassword

import android.os.Bundle

const val PARTIAL_SIGN_UP_SOURCESCREEN = "PARTIAL_SIGN_UP_SOURCESCREEN"

fun newInstanceOfPartialSignUpFragment(sourceScreen: String): PartialSignUpFragment {
    val fragment = PartialSignUpFragment()

    Bundle()
        .apply {
            putString(PARTIAL_SIGN_UP_SOURCESCREEN, sourceScreen)
        }
        .also {
            // The arguments are set before the fragment is returned, while it is not yet attached
            // to a FragmentManager.
            fragment.arguments = it
        }

    return fragment
}
