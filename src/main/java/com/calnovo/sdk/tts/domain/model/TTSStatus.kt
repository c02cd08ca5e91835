/*
 * Parcelable singleton states of an audio file. TTSAudioList tests them with `is` to decide
 * completion and errors.
 */
package com.calnovo.sdk.tts.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class TTSStatus : Parcelable {
    @Parcelize
    object Pending : TTSStatus()

    @Parcelize
    object Generating : TTSStatus()

    @Parcelize
    object Completed : TTSStatus()

    @Parcelize
    object Errored : TTSStatus()
}
