package com.calnovo.sdk.tts.presentation.presenter

import com.google.android.exoplayer2.audio.i_2

internal object AudioSettingsProvider : () -> i_2 {
    /**
     * Builds a new settings object on every invocation.
     */
    override fun invoke(): i_2 = i_2.b().apply {
        c(1)
        b(2)
    }.a()
}
