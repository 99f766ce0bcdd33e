package com.calnovo.baseapplication.issue.presentation.presenter

/**
 * Log tag shared by the handlers in this package, taken from the presenter's class name.
 */
internal val TAG = AycrStartReadingPresenter::class.simpleName
