/*
 * Represents one synthesized utterance: its key, source text and mutable status. From the key it
 * derives the output file path and its position, and it reads the duration from that file. The
 * lazy values are not parceled, so they are recomputed after unparceling.
 */
package com.calnovo.sdk.tts.domain.model

import android.media.MediaMetadataRetriever
import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import java.io.File

@Parcelize
data class TTSAudioFile(
    val utteranceKey: String,
    private val outputDir: File,
    val text: String,
    var status: TTSStatus = TTSStatus.Pending
) : Parcelable {

    // The position is the number after the last underscore of the utterance key
    @IgnoredOnParcel
    val position by lazy { utteranceKey.split("_").last().toInt() }

    /**
     * The file is named after the key, so "intro_3" gives "intro_3.mp3" inside outputDir.
     */
    @IgnoredOnParcel
    val file by lazy { File(outputDir, "$utteranceKey.mp3") }

    @IgnoredOnParcel
    val duration by lazy {
        // This is read once, on first access, from the file's metadata in milliseconds, so the
        // file must already exist by then.
        MediaMetadataRetriever().run {
            this.setDataSource(file.absolutePath)
            val duration = extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!
                .toDouble()
            this.release()
            duration
        }
    }
}
