/*
 * Presenter contract for FH sign-in and event tracking by resource id.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface FacebookSignInPresenter {

    fun trackEvent(resId: Int, paramSourceScreen: String)

    fun signInFH(paramSourceScreen: String)
}
