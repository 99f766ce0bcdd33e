package com.calnovo.baseapplication.account.presenter

/**
 * This class declares the logging references for the authentication presenter.
 */
object AuthenticationLog {
    /**
     * Tag taken from the presenter's simple class name.
     */
    internal val TAG = AuthenticationPresenter::class.java.simpleName
}
