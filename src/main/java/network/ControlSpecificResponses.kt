/*
 * Results pass through; only failures are converted.
 */
package network

import com.calnovo.core.domain.exception.CalnovoException
import network.response.mapException

/**
 * Runs a group of backend calls and hands their failures on as the app's error types (API,
 * network or internal), so callers tell a rejected request from a lost connection.
 */
suspend fun <T> controlSpecificResponses(block: suspend () -> T): T =
    try {
        block()
    } catch (e: CalnovoException) {
        // App errors are rethrown as they are, so they are not mapped twice.
        throw e
    } catch (e: Exception) {
        throw mapException(e)
    }
