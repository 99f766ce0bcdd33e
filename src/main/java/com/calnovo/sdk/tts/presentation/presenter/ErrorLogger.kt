/*
 * Error handler function object that only prints the throwable's stack trace.
 */
package com.calnovo.sdk.tts.presentation.presenter

internal object ErrorLogger : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        throwable.printStackTrace()
    }
}
