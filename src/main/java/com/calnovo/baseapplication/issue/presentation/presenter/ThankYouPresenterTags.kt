/*
 * Holds the log tag, which is the presenter's simple class name.
 */
package com.calnovo.baseapplication.issue.presentation.presenter

object ThankYouPresenterTags {
    val TAG: String = ThankYouPresenter::class.java.simpleName
}
