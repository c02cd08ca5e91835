/*
 * Declares operations to log out, register a session start, and set a callback and timeout.
 */
package analytics4

import app.analytics.Tracker

interface SessionManager {
    fun logout()
    fun registerSessionStart()
    fun setSessionCallback(callback: ((Int) -> Unit)?)
    fun setSessionTimeout(timeout: Long)
    fun getSessionInfo(): Tracker?
}
