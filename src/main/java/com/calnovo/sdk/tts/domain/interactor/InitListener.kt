/*
 * Turns the TextToSpeech initialization callback into the result of a suspended coroutine: on
 * success it resumes with the engine held by the manager, and otherwise it resumes with an
 * exception.
 */
package com.calnovo.sdk.tts.domain.interactor

import android.speech.tts.TextToSpeech
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class InitListener(
    private val continuation: Continuation<TextToSpeech>,
    private val manager: TTSInteractorResourceManager,
    private val onUtteranceDone: (String?) -> Unit,
    private val onUtteranceError: (String?, Int?) -> Unit,
    private val onUtteranceStart: (String?) -> Unit
) : TextToSpeech.OnInitListener {
    override fun onInit(status: Int) {
        // Reads manager.tts, which createTTS assigns. If it is null here, the !! throws.
        if (status == TextToSpeech.SUCCESS) continuation.resume(manager.tts!!)
        else continuation.resumeWithException(Exception())
    }
}
