package com.calnovo.baseapplication.library.presentation.presenter

/**
 * Error callback that drops every throwable, for failures that need no user feedback.
 */
internal object EmptyThrowableHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // The error is ignored
    }
}
