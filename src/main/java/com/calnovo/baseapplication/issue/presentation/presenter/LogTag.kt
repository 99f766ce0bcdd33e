/*
 * Holds the log tag, which is taken from the simple name of the SubscriptionModesDialogPresenter
 * class.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

object LogTag {
    internal val TAG: String = SubscriptionModesDialogPresenter::class.java.simpleName
}
