/*
 * Sets up Android TextToSpeech for the interactor. It exposes the app's external cache directory
 * as the output location, and it builds an engine whose initialization the caller awaits by
 * suspending. createTTS resumes with the engine once its init callback reports success, or fails
 * otherwise. A progress listener attached right after construction forwards start, error and done
 * events to the given functions.
 */
package com.calnovo.sdk.tts.domain.interactor

import android.app.Application
import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

import java.io.File

import javax.inject.Inject

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class TTSInteractorResourceManager @Inject constructor(private val context: Application) {
    /**
     * Resolved once on first access. externalCacheDir can be null when shared storage is
     * unavailable.
     */
    val outputDir: File? by lazy { context.externalCacheDir }

    private var tts: TextToSpeech? = null

    /**
     * Create a new [TextToSpeech] instance and wait for its initialization
     * @return [TextToSpeech] up and running
     */
    suspend fun createTTS(
        onUtteranceStart: (String?) -> Unit,
        onUtteranceError: (String?, Int?) -> Unit,
        onUtteranceDone: (String?) -> Unit,
    ): TextToSpeech {
        // Suspends until the engine's init callback fires. SUCCESS resumes with the engine, and
        // any other status resumes with an exception.
        return suspendCoroutine { continuation ->
            tts = TextToSpeech(context) { status ->
                if (status == TextToSpeech.SUCCESS)
                    continuation.resume(tts!!)
                else {
                    continuation.resumeWithException(Exception())
                }
            }

            tts!!.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
                override fun onStart(utteranceId: String?) {
                    onUtteranceStart.invoke(utteranceId)
                }

                override fun onError(utteranceId: String?) {
                    onUtteranceError.invoke(utteranceId, null)
                }

                // Both error overloads forward to onUtteranceError, and the one-argument form
                // passes null as the code.
                override fun onError(utteranceId: String?, errorCode: Int) {
                    onUtteranceError.invoke(utteranceId, errorCode)
                    super.onError(utteranceId, errorCode)
                }

                override fun onDone(utteranceId: String?) {
                    onUtteranceDone.invoke(utteranceId)
                }
            })
        }
    }
}
