/*
 * Presenter contract for partial FH sign-in and event tracking.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface FacebookPartialSignInPresenter {

    fun trackEvent(resId: Int, paramSourceScreen: String)

    fun partialSignInFH(paramSourceScreen: String)
}
