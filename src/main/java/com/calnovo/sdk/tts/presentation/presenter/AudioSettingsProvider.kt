/*
 * Supplies ExoPlayer audio attributes as a function object, building a new instance with a fixed
 * content type and usage on every call.
 */
package com.calnovo.sdk.tts.presentation.presenter

import com.google.android.exoplayer2.audio.AudioAttributes

internal object AudioSettingsProvider : () -> AudioAttributes {
    override fun invoke(): AudioAttributes = AudioAttributes.Builder().apply {
        setContentType(1)
        setUsage(1)
    }.build()
}
