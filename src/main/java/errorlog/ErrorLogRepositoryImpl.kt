/*
 * Reports go only to Logcat.
 */
package errorlog

import android.util.Log

/**
 * Writes each reported error to the Android log at error level.
 */
class ErrorLogRepositoryImpl : ErrorLogRepository {

    override fun sendError(tag: String, message: String, throwable: Throwable?) {
        // A null throwable logs the message alone.
        Log.e(tag, message, throwable)
    }
}
