package com.calnovo.baseapplication.library.presentation.presenter

import kotlinx.coroutines.delay

internal class HideErrorDelayCoroutine {
    /**
     * Only suspends; the caller does the hiding once this returns.
     */
    suspend operator fun invoke() {
        // Waits three seconds before the error is hidden
        delay(3000L)
    }
}
