/*
 * Single-method contract; throwable defaults to null here, and overrides inherit that default.
 */
package errorlog

/**
 * Reports errors the app recovers from (a bad deep link, a missing exchange rate, a failed
 * purchase confirmation) with the tag of the place that met them.
 */
interface ErrorLogRepository {

    fun sendError(tag: String, message: String, throwable: Throwable? = null)
}
