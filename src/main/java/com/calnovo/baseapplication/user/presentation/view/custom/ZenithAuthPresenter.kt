/*
 * Presenter contract for Zenith sign-in and sign-up, plus event tracking by resource id.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface ZenithAuthPresenter {

    fun trackEvent(resId: Int, paramSourceScreen: String)

    fun signInZenith(paramSourceScreen: String)

    fun signUpZenith(paramSourceScreen: String)
}
