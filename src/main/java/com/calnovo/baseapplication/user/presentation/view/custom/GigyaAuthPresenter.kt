/*
 * Presenter contract for Gigya sign-in, sign-up and click tracking by screen.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface GigyaAuthPresenter {
    fun signInGigya(paramSourceScreen: String)
    fun signUpGigya(paramSourceScreen: String)
    fun trackEvent(stringResId: Int, source: String)
}
