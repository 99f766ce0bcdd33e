/*
 * Fixed playback speed multipliers; getNext cycles Normal 1.0 to Fast 1.5 to Slow 0.5 and back to
 * Normal.
 */
package com.calnovo.sdk.tts.presentation.model

sealed class Speed(val speed: Float) {
    object Normal : Speed(1.0f)

    object Fast : Speed(1.5f)

    object Slow : Speed(0.5f)

    fun getNext() = when (this) {
        is Normal -> Fast
        is Fast -> Slow
        is Slow -> Normal
    }
}
