/*
 * Callbacks an authentication screen implements for success and each kind of failure, plus
 * reporting its source screen and hiding the loader.
 */
package com.calnovo.baseapplication.user.presentation.view.activity

import com.calnovo.baseapplication.base.presentation.view.BaseView

interface AuthenticationView : BaseView {

    fun onAuthenticationSuccess()

    fun onNetworkError()

    fun onUnexpectedError()

    fun onAuthenticationFailure(errorCode: String, errorMessage: String)

    fun getSourceScreen(): String

    fun hideLoading()

}
