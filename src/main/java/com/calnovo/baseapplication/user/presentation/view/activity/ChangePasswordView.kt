package com.calnovo.baseapplication.user.presentation.view.activity

import com.calnovo.baseapplication.base.presentation.view.BaseView

interface ChangePasswordView : BaseView {

    fun clearInputFieldsError()

    fun hideLoading()

    fun notifySuccess()

    /**
     * Either value may be null here, but the activity asserts both non-null.
     */
    fun onAuthenticationFailed(errorCode: String?, errorMessage: String?)

    /**
     * Shown on the confirm field.
     */
    fun passwordsMismatch()

    fun incorrectPasswordFormat()

    fun onNetworkError()

    fun onUnexpectedError()

}
