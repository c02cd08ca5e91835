/*
 * Checks the order in which Speed.getNext cycles through the playback speeds.
 */
package com.calnovo.sdk.tts.presentation.model

import org.junit.Assert.assertEquals
import org.junit.Test

/** J42: the speed button cycles normal, fast, slow and back to normal. */
class SpeedTest {

    @Test
    fun theSpeedButtonCyclesThroughTheThreeSpeeds() {
        // The cast widens the seed to Speed, so each getNext result fits the sequence type.
        val seen = generateSequence(Speed.Normal as Speed) { it.getNext() }.take(4).map { it.speed }.toList()
        assertEquals(listOf(1.0f, 1.5f, 0.5f, 1.0f), seen)
    }
}
