/*
 * Extends Tracker with a call that logs an error's tag, message and optional throwable.
 */
package app.analytics

interface ErrorLogger : Tracker {

    fun logError(tag: String, message: String, throwable: Throwable?)
}
