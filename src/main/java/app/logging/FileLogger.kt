/*
 * Appends timestamped log entries to a per-logger file in the app's external "logger" directory,
 * but only while enabled and only for non-blank messages. log checks the flag, writeEntry resolves
 * the file and appends the formatted entry, and reset deletes the whole directory, so the files of
 * every logId go with it.
 */
package app.logging

import android.app.Application
import app.logging2.TogglableLogger
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class FileLogger(
    private val application: Application,
    private val logId: Int
) : TogglableLogger {

    private var enabled = false

    // Entries that may carry credentials are masked instead of written out
    private fun formatEntry(unformattedString: String): String {
        val date = SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.getDefault()).format(Date())
        // Only "bearer" is matched case-insensitively; "client_id" and "client_secret" must match
        // case exactly.
        return if (unformattedString.contains("bearer", ignoreCase = true) || unformattedString.contains("client_id") || unformattedString.contains("client_secret")) {
            "$date: *****\n"
        } else "$date: $unformattedString\n"
    }

    private fun logFile(): File {
        // When external storage is unavailable this is null, and File(null, name) then resolves
        // the name on its own.
        val logsDir = application.getExternalFilesDir("logger")?.apply {
            if (!exists()) {
                this.mkdirs()
            }
        }

        return File(logsDir, "$logId.log")
    }

    private fun writeEntry(message: String) {
        val logFile = logFile()
        logFile.appendText(formatEntry(message))
        // Three blank lines after an HTTP end marker separate one logged exchange from the next.
        if (message.startsWith("<-- END HTTP")) {
            logFile.appendText("\n\n\n")
        }
    }

    override fun reset() {
        val logsDir = application.getExternalFilesDir("logger")

        if(logsDir?.exists() == true) {
            logsDir.deleteRecursively()
        }
    }

    override fun isEnabled() = enabled

    override fun log(message: String) {
        if (isEnabled() && message.isNotBlank()) {
            writeEntry(message)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
