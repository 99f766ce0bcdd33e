/*
 * Presenter contract for Facebook auth: token login and click tracking.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface FacebookAuthPresenter {
    fun socialLogin(token : String)
    fun trackEvent(stringResId: Int, source: String)
}
