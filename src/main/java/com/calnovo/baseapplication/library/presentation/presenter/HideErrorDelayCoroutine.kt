package com.calnovo.baseapplication.library.presentation.presenter

import kotlinx.coroutines.delay

internal class HideErrorDelayCoroutine : suspend () -> Unit {
    /**
     * Only suspends; the caller does the hiding once this returns.
     */
    override suspend fun invoke() {
        // Waits three seconds before the error is hidden
        delay(3000L)
    }
}
