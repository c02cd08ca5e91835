/*
 * Turns a text into one audio file per paragraph with Android TextToSpeech and hands finished
 * files to a listener in paragraph order. recordSpeech splits the text, detects one language for
 * all of it, queues a TTSAudioFile per paragraph in tempAudioList, and then requests synthesis for
 * each file. The engine's progress callbacks update each file's status. When a file completes,
 * sendToSuccessIfNeeded removes the run of completed files at the head of the list and reports
 * them, along with whether everything is done. release shuts the engine down and drops the
 * listeners.
 */
package com.calnovo.sdk.tts.domain.interactor

import android.speech.tts.TextToSpeech
import android.util.Log

import com.calnovo.sdk.presentation.utils.LanguageIdentifierManager
import com.calnovo.sdk.presentation.utils.StringUtils
import com.calnovo.sdk.tts.domain.model.TTSAudioFile
import com.calnovo.sdk.tts.domain.model.TTSAudioList
import com.calnovo.sdk.tts.domain.model.TTSStatus

import java.util.Locale

import javax.inject.Inject

/**
 * Generate Audio Contents using [TextToSpeech]
 */
class TTSInteractor @Inject constructor(
    private val resourceManager: TTSInteractorResourceManager,
    private val languageIdentifierManager: LanguageIdentifierManager
) {
    /**
     * allAudiosReady is true only when every synthesis request has been issued and no pending file
     * remains in the list.
     */
    private var onSuccess: ((ttsAudioFileList: List<TTSAudioFile>, allAudiosReady: Boolean) -> Unit)? =
        null
    private var onError: ((status: Int?) -> Unit)? = null
    /**
     * Set after the last synthesizeToFile call returns. Before that, an empty list does not mean
     * that all audio is ready.
     */
    private var finishedPrecreatingFiles = false

    private var tts: TextToSpeech? = null
    var tempAudioList: TTSAudioList = TTSAudioList()

    /**
     * Creates the engine on first use and reuses the same instance on later calls.
     */
    private suspend fun getTTS(): TextToSpeech {
        if (tts == null)
            tts = resourceManager.createTTS(
                this::onUtteranceStart,
                this::onUtteranceError,
                this::onUtteranceDone
            )
        return tts!!
    }

    /**
     * Example: "Hi\n\n  \n\nOk." splits into "Hi", "  " and "Ok.", and the filter keeps only "Hi"
     * and "Ok.". Chunks with no word character are dropped, and trimming happens after filtering.
     */
    private fun splitContentInParagraphs(content: String): List<String> {
        return content.split("\n\n")
            .filter { it.isBlank().not() && it.isNotEmpty() && it.contains(Regex("[\\w\\d]+")) }
            .map { it.trim() }
    }

    @Synchronized
    private fun addFileToTempList(file: TTSAudioFile) {
        tempAudioList.add(file)
    }

    /**
     * Called from the engine's callback thread. It shares the lock with addFileToTempList and with
     * the snapshot in recordSpeech, so removals do not race with additions.
     */
    @Synchronized
    private fun sendToSuccessIfNeeded() {
        val readyFiles = mutableListOf<TTSAudioFile>()
        // Hand over completed files in order, stopping at the first one not completed yet
        while (true) {
            // Example: statuses Completed, Completed, Generating, Completed deliver the first two
            // files. The fourth waits until the third completes.
            if (tempAudioList.list.isEmpty() || tempAudioList.list[0].status != TTSStatus.Completed) {
                break
            }

            readyFiles.add(tempAudioList.list.removeAt(0))
        }

        if (readyFiles.isNotEmpty()) {
            // If no listener is set, the drained files are removed without being delivered.
            onSuccess?.invoke(
                readyFiles,
                finishedPrecreatingFiles && tempAudioList.list.isEmpty()
            )
        }
    }

    fun onUtteranceStart(utteranceId: String?) {
        utteranceId?.let { itUtteranceId ->
            tempAudioList.get(itUtteranceId)?.status = TTSStatus.Generating
            Log.i(TAG, "TTS Started: $itUtteranceId")
        }
    }

    /**
     * The error listener is notified even when utteranceId is null. status is null when the engine
     * reported through the one-argument onError.
     */
    fun onUtteranceError(utteranceId: String?, status: Int?) {
        onError?.invoke(status)
        utteranceId?.let { itUtteranceId ->
            tempAudioList.get(itUtteranceId)?.status = TTSStatus.Errored
            Log.i(TAG, "TTS Errored: $itUtteranceId, $status")
        }
    }

    /**
     * After marking the file completed, this tries to deliver the leading run of completed files.
     */
    fun onUtteranceDone(utteranceId: String?) {
        utteranceId?.let { itUtteranceId ->
            tempAudioList.get(itUtteranceId)?.status = TTSStatus.Completed
            sendToSuccessIfNeeded()
            Log.i(TAG, "TTS Done: $itUtteranceId")
        }
    }

    suspend fun recordSpeech(contents: String) {
        try {
            tts = getTTS()
            val paragraphList = splitContentInParagraphs(contents)
            // The MD5 of the full text prefixes every id, and the index is padded to three digits.
            // For example, paragraph 7 gets the suffix "_007".
            val idPrefix = "${StringUtils.convertToMD5(contents)}_"
            val outputDir = resourceManager.outputDir
            // A single language is detected from all paragraphs joined with ". " and applied to
            // every paragraph.
            val language = guessLanguageForText(paragraphList.joinToString(". "))
            paragraphList.forEachIndexed { atOffset, paragraph ->
                tts?.language = language
                val utteranceId = "$idPrefix${"$atOffset".padStart(3, '0')}"
                addFileToTempList(
                    TTSAudioFile(utteranceId, outputDir!!, paragraph)
                )
            }

            // Iterates over a copy taken under the lock, because completion callbacks may remove
            // items from the live list while this loop runs.
            for (item in synchronized(this) { tempAudioList.list.toList() }) {
                try {
                    // The request is only queued here. Its completion arrives later through
                    // onUtteranceDone.
                    tts?.synthesizeToFile(item.text, null, item.file, item.utteranceKey)
                } catch (exception: Exception) {
                    throw Exception("TTS Errored: Can't synthesize: ${exception.message}")
                }
            }
            finishedPrecreatingFiles = true
        } catch (e: Exception) {
            throw Exception("TTS Errored: Can't init")
        }
    }

    suspend fun guessLanguageForText(text: String): Locale = languageIdentifierManager.identifyLanguage(text)

    suspend fun release() {
        tts?.shutdown()
        onError = null
        onSuccess = null
    }

    /**
     * Call this before recordSpeech, so that early completions reach the listener.
     */
    fun setOnAudioListeners(
        onSuccessCall: (ttsAudioFileList: List<TTSAudioFile>, allAudiosReady: Boolean) -> Unit,
        onErrorCall: (status: Int?) -> Unit
    ) {
        onSuccess = onSuccessCall
        onError = onErrorCall
    }
}
