/*
 * Extends Tracker with a call that logs an event under a screen name, with optional string
 * properties.
 */
package app.analytics

interface EventPropertyLogger : Tracker {

    fun logEventWithProperties(
            screenName: String,
            eventName: String,
            properties: Map<String, String>?
    )
}
