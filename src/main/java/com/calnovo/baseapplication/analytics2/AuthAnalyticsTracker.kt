/*
 * Declares authentication analytics: a click on the conditions link, and sign-in and sign-up
 * actions tagged with their source screen.
 */
package com.calnovo.baseapplication.analytics2

import android.util.SparseArray

interface AuthAnalyticsTracker {

    fun trackClickOnConditionsLink(screenTitle: Int, additionalAttributes: SparseArray<String>?)

    fun trackSignInAction(sourceScreen: String)

    fun trackSignUpAction(sourceScreen: String)
}
