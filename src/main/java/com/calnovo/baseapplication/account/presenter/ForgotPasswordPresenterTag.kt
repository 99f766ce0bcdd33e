/*
 * Holds the log tag used by ForgotPasswordPresenterImpl, which is that class's simple name.
 */
package com.calnovo.baseapplication.account.presenter

object ForgotPasswordPresenterTag {
    val TAG: String = ForgotPasswordPresenterImpl::class.java.simpleName
}
