/*
 * Declares the text-to-speech contract: record text into audio files, detect its language, receive
 * the engine's per-utterance start, done and error callbacks, and free resources with release.
 */
package com.calnovo.sdk.tts.domain.interactor

import com.calnovo.sdk.tts.domain.model.TTSAudioFile
import com.calnovo.sdk.tts.domain.model.TTSAudioList
import java.util.Locale

interface TTSInteractor {
    var tempAudioList: TTSAudioList

    suspend fun guessLanguageForText(text: String): Locale

    fun onUtteranceDone(utteranceId: String?)

    fun onUtteranceError(utteranceId: String?, errorCode: Int?)

    fun onUtteranceStart(utteranceId: String?)

    suspend fun recordSpeech(text: String)

    suspend fun release()

    fun setOnAudioListeners(
        onSuccess: (List<TTSAudioFile>, isFinished: Boolean) -> Unit,
        onAudioFilesParseError: (errorCode: Int?) -> Unit
    )
}
