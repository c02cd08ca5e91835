/*
 * Sends errors to Crashlytics; when the instance is null, nothing is sent.
 */
package app.crashlytics

import app.analytics.ErrorLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics

class CrashlyticsLogger(private val crashlytics: FirebaseCrashlytics?) : ErrorLogger {

    override fun logError(tag: String, message: String, e: Throwable?) {
        e?.let { crashlytics?.recordException(e) }
        // The message is logged even when no throwable is given.
        crashlytics?.log("E/$tag: $message")
    }
}
