package com.calnovo.baseapplication.issue.presentation.presenter

/**
 * Log tag shared by the presenter's handlers, taken from the presenter's class name; imported by
 * name, as the package holds other tags.
 */
internal object AycrLogTags {
    val TAG = AycrStartReadingPresenter::class.simpleName
}
