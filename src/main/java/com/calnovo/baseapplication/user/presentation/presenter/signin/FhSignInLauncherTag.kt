/*
 * Holds the log tag for FhSignInLauncher, taken from its simple class name.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signin

object FhSignInLauncherTag {
    val TAG: String = FhSignInLauncher::class.java.simpleName
}
