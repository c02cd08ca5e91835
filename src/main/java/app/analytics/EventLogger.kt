/*
 * Extends Tracker with a call that logs a named event with optional string properties.
 */
package app.analytics

interface EventLogger : Tracker {

    fun logEvent(eventName: String, properties: Map<String, String>?)
}
