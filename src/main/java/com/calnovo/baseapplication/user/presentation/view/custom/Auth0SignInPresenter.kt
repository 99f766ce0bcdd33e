/*
 * Presenter contract: start Auth0 sign-in and track events by resource id.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface Auth0SignInPresenter {

    fun trackEvent(resId: Int, paramSourceScreen: String)

    fun signInAuth0()
}
