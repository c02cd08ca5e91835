/*
 * Keeps an ordered, parcelable sequence of TTSAudioFile entries. It answers playback questions
 * from that order: the total and elapsed duration, which file is next or previous, and whether all
 * files completed or any errored.
 */
package com.calnovo.sdk.tts.domain.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TTSAudioList(val list: MutableList<TTSAudioFile> = mutableListOf()) : Parcelable {

    val duration: Double get() = list.sumOf { it.duration }

    val containsErrors: Boolean get() = list.any { it.status is TTSStatus.Errored }

    fun add(file: TTSAudioFile) {
        list.add(file)
    }

    fun add(index: Int, file: TTSAudioFile) {
        list.add(index, file)
    }

    fun get(index: Int) = list[index]

    fun get(utteranceKey: String) = list.find { it.utteranceKey == utteranceKey }

    /**
     * This sums the files that come before the matching key. With durations 1000, 2000 and 500,
     * the third key gives 3000. An absent key sums everything.
     */
    fun durationUntil(utteranceKey: String): Double {
        var duration = 0.0
        for (file in list) {
            if (file.utteranceKey == utteranceKey) break
            duration += file.duration
        }
        return duration
    }

    /**
     * Null gives the first file, and the last file gives null. A file not in the list has indexOf
     * −1, and −1 + 1 = 0, so it returns the first file.
     */
    fun fileAfter(file: TTSAudioFile?): TTSAudioFile? =
        if (file == null) {
            list.firstOrNull()
        } else {
            val index = list.indexOf(file) + 1
            list.getOrNull(index)
        }

    /**
     * The first file maps to itself. A file not in the list stays at −1 and gives null.
     */
    fun fileBefore(file: TTSAudioFile?): TTSAudioFile? =
        if (file == null) {
            list.firstOrNull()
        } else {
            var index = list.indexOf(file)
            if (index > 0) index--
            list.getOrNull(index)
        }

    /**
     * An empty list counts as complete.
     */
    fun isComplete(): Boolean = list.all { it.status is TTSStatus.Completed }

    fun clear() {
        list.clear()
    }
}
