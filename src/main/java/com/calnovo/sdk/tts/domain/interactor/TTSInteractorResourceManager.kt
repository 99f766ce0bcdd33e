/*
 * Creates the TextToSpeech engine and keeps it, suspending the caller until the engine reports
 * that initialization is done. createTTS builds the engine with an InitListener that holds the
 * coroutine's continuation. It then routes utterance progress events to the three supplied
 * callbacks. The engine is stored in tts, and InitListener reads it from there when initialization
 * succeeds.
 */
package com.calnovo.sdk.tts.domain.interactor

import android.content.Context
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener
import java.io.File
import kotlin.coroutines.suspendCoroutine

class TTSInteractorResourceManager(
    private val context: Context
) {
    internal var tts: TextToSpeech? = null
    /**
     * Resolved on first access only. It can be null when external storage is not available.
     */
    val outputDir by lazy { context.externalCacheDir }

    suspend fun createTTS(
        onUtteranceStart: (String?) -> Unit,
        onUtteranceError: (String?, Int?) -> Unit,
        onUtteranceDone: (String?) -> Unit
    ): TextToSpeech {
        // Each call replaces tts with a new engine. The call returns only once InitListener
        // resumes the continuation from onInit.
        return suspendCoroutine {
            tts = TextToSpeech(
                context,
                InitListener(
                    it,
                    this,
                    onUtteranceDone,
                    onUtteranceError,
                    onUtteranceStart
                )
            )

            tts!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onDone(utteranceId: String?) {
                    onUtteranceDone(utteranceId)
                }

                // Error events that carry no code reach the callback with a null code.
                override fun onError(utteranceId: String?) {
                    onUtteranceError(utteranceId, null)
                }

                override fun onStart(utteranceId: String?) {
                    onUtteranceStart(utteranceId)
                }

                // The super call runs after the callback, so the callback sees the error first.
                override fun onError(utteranceId: String?, errorCode: Int) {
                    onUtteranceError(utteranceId, errorCode)
                    super.onError(utteranceId, errorCode)
                }
            })
        }
    }
}
