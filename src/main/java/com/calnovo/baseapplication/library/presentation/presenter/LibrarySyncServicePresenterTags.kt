/*
 * Log tag for sync errors, the sync presenter's simple class name.
 */
package com.calnovo.baseapplication.library.presentation.presenter

object LibrarySyncServicePresenterTags {
    val TAG = LibrarySyncServicePresenter::class.java.simpleName
}
