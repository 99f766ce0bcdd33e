/*
 * Holds the log tag for FhLoginPresenterImpl, taken from its simple class name.
 */
package com.calnovo.baseapplication.user.presentation.presenter.signin

object FhLoginPresenterTag {
    val TAG: String = FhLoginPresenterImpl::class.java.simpleName
}
