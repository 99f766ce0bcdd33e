/*
 * Turns a text into audio files, one per paragraph, with Android's TextToSpeech engine, and hands
 * finished files to a listener in paragraph order. recordSpeech queues every file in
 * tempAudioList, then asks the engine to synthesize each one with its utterance key as the
 * utterance id. The engine's start, done and error callbacks update the matching entry's status,
 * and each done callback flushes completed entries at the queue's head to onSuccess. Set listeners
 * before recordSpeech; release ends the engine.
 */
package com.calnovo.sdk.tts.domain.interactor

import android.speech.tts.TextToSpeech
import android.util.Log
import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager
import com.calnovo.sdk.presentation.utils.StringUtils
import com.calnovo.sdk.tts.domain.model.TTSAudioFile
import com.calnovo.sdk.tts.domain.model.TTSAudioList
import com.calnovo.sdk.tts.domain.model.TTSStatus

val TAG: String = TTSInteractorImpl::class.java.simpleName

internal class TTSInteractorImpl(
    private val resourceManager: TTSInteractorResourceManager,
    private val languageIdentifierManager: LanguageIdentifierManager
) : TTSInteractor {

    /**
     * Pending files in paragraph order; delivered entries leave from the head, and adding,
     * flushing and the snapshot in recordSpeech lock on this instance.
     */
    override var tempAudioList: TTSAudioList = TTSAudioList()
    private var tts: TextToSpeech? = null
    /**
     * Set to true only after every synthesis request has been queued; until then onSuccess always
     * gets isFinished false.
     */
    private var finishedPrecreatingFiles = false

    private var onSuccess: ((audioFiles: List<TTSAudioFile>, isFinished: Boolean) -> Unit)? = null
    private var onError: ((errorCode: Int?) -> Unit)? = null

    override fun setOnAudioListeners(
        onSuccessCall: (List<TTSAudioFile>, Boolean) -> Unit,
        onErrorCall: (Int?) -> Unit
    ) {
        onSuccess = onSuccessCall
        onError = onErrorCall
    }

    @Synchronized
    private fun addFileToTempList(file: TTSAudioFile) {
        tempAudioList.add(file)
    }

    // Delivers, in order, the completed files at the head of the list.
    @Synchronized
    private fun sendToSuccessIfNeeded() {
        val output = mutableListOf<TTSAudioFile>()
        // Stops at the first entry not yet Completed, including an Errored one; statuses
        // Completed, Completed, Generating, Completed deliver the first two and keep the last two.
        while (tempAudioList.list.isNotEmpty()
            && tempAudioList.list.get(0).status == TTSStatus.Completed
        ) {
            output.add(tempAudioList.list.removeAt(0))
        }
        if (output.isNotEmpty()) {
            onSuccess?.invoke(output, finishedPrecreatingFiles && tempAudioList.list.isEmpty())
        }
    }

    /**
     * Splits on double newlines and drops pieces with no word character: "A b.\n\n  \n\n---\n\nC."
     * gives "A b." and "C.".
     */
    private fun splitContentInParagraphs(content: String) =
        content.split("\n\n").filter { it.isNotBlank() && it.contains("[\\w\\d]+".toRegex()) }.map { it.trim() }

    private suspend fun getTTS(): TextToSpeech {
        if (tts == null)
            tts = resourceManager.createTTS(::onUtteranceStart, ::onUtteranceError, ::onUtteranceDone)
        return tts!!
    }

    override suspend fun guessLanguageForText(content: String) =
        languageIdentifierManager.identifyLanguage(content)

    override fun onUtteranceDone(utteranceId: String?) {
        if (utteranceId != null) {
            tempAudioList.get(utteranceId)?.status = TTSStatus.Completed
            sendToSuccessIfNeeded()
            Log.i(TAG, "TTS Done: $utteranceId")

        }
    }

    override fun onUtteranceError(utteranceId: String?, errorCode: Int?) {
        onError?.invoke(errorCode)

        if (utteranceId != null) {
            tempAudioList.get(utteranceId)?.status = TTSStatus.Errored
            Log.i(TAG, "TTS Errored: $utteranceId, $errorCode")
        }
    }

    override fun onUtteranceStart(utteranceId: String?) {
        if (utteranceId != null) {
            tempAudioList.get(utteranceId)?.status = TTSStatus.Generating
            Log.i(TAG, "TTS Started: $utteranceId")
        }
    }

    override suspend fun recordSpeech(content: String) {
        try {
            tts = getTTS()

            val paragraphs = splitContentInParagraphs(content)
            // Names are the MD5 of the whole text, an underscore and the zero-padded index, so
            // paragraph 7 becomes <md5>_007.
            val fileNamePrefix = "${StringUtils.convertToMD5(content)}_"
            val outPutDir = resourceManager.outputDir

            val audioLocale = guessLanguageForText(paragraphs.joinToString(". "))

            paragraphs.mapIndexed { index, paragraph ->
                tts?.language = audioLocale
                addFileToTempList(
                    TTSAudioFile(
                        "$fileNamePrefix${index.toString().padStart(3, '0')}",
                        outPutDir!!,
                        paragraph
                    )
                )
            }

            // Iterates over a copy taken under the lock, since done callbacks may remove entries
            // from the live list while requests are still being queued.
            synchronized(this) { tempAudioList.list.toList() }.forEach {
                try {
                    tts?.synthesizeToFile(it.text, null, it.file, it.utteranceKey)
                } catch (e: Exception) {
                    throw Exception("TTS Errored: Can't synthesize: ${e.message}")
                }
            }

            finishedPrecreatingFiles = true

        } catch (e: Exception) {
            throw Exception("TTS Errored: Can't init")
        }
    }

    /**
     * If a done callback still arrives afterwards, completed entries are removed from the list
     * without being delivered, because onSuccess is null.
     */
    override suspend fun release() {
        tts?.shutdown()
        onError = null
        onSuccess = null
    }

}
