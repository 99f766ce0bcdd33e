/*
 * Callbacks the Facebook presenter drives: login outcomes, social login completion, error kinds
 * and loading state. FacebookAuthButton implements them.
 */
package com.calnovo.baseapplication.user.presentation.view.custom

interface FacebookAuthView {
    fun onError(code: String, errorMessage: String)
    fun onFacebookLoginSuccess(token: String)
    fun onFacebookLoginCancel()
    fun onFacebookLoginError(errorMessage: String)
    fun onFacebookLoginMissingEmail()
    fun socialLoginDone()
    fun onNetworkError()
    fun onUnexpectedError()
    fun showLoading()
    fun hideLoading()
}
