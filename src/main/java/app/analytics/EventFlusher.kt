/*
 * Extends Tracker with a single no-argument flush call.
 */
package app.analytics

interface EventFlusher : Tracker {
    fun flush()
}
