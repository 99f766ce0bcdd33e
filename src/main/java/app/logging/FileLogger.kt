/*
 * Acts as the LogSink for HTTP logging. log() drops input unless the logger is enabled and the
 * message is non-blank; writeLog then resolves the file through createLogFile, appends one
 * formatted line, and adds spacing after HTTP end markers.
 */
package app.logging

import android.app.Application
import app.ui.log.LogSink
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * FILE LOGGER - Persistent file-based logging
 * 
 * Appends timestamped lines (dd/MM/yyyy hh:mm:ss) to "<logId>.log" in the
 * app's external "logger" directory while enabled. Lines mentioning
 * bearer/client_id/client_secret are masked.
 */
class FileLogger(
    private val application: Application,
    private val logId: Int,
) : LogSink {

    /**
     * Starts false, so nothing is written until setEnabled(true) is called.
     */
    private var enabled = false

    override fun setEnabled(value: Boolean) {
        enabled = value
    }

    override fun isEnabled() = enabled

    override fun log(message: String) {
        if (isEnabled() && message.isNotBlank()) {
            writeLog(message)
        }
    }

    override fun clearLogs() {
        // Deletes the whole logger directory, including every logId's file; the next write
        // recreates it through mkdirs in createLogFile.
        application.getExternalFilesDir("logger")?.let {
            if (it.exists()) it.deleteRecursively()
        }
    }

    private fun formatMessage(message: String): String {
        // A new formatter is built on each call; hh yields hours 01 to 12 with no AM/PM marker.
        val time = SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.getDefault()).format(Date())
        // Masks the whole message, not just the token, when any of the three words appears in any
        // case, so "Authorization: Bearer x" is written as "<time>: *****".
        return if (message.contains("bearer", ignoreCase = true) ||
            message.contains("client_id", ignoreCase = true) ||
            message.contains("client_secret", ignoreCase = true)) {
            "$time: *****\n"
        } else {
            "$time: $message\n"
        }
    }

    private fun createLogFile(): File {
        val logDir = application.getExternalFilesDir("logger")
        if (logDir != null && !logDir.exists()) logDir.mkdirs()
        // When getExternalFilesDir returns null, File(null, name) resolves against the process
        // working directory.
        return File(logDir, "$logId.log")
    }

    private fun writeLog(message: String) {
        val file = createLogFile()
        file.appendText(formatMessage(message))
        // Separates HTTP exchanges: a message starting with "<-- END HTTP" is followed by three
        // extra newlines.
        if (message.startsWith("<-- END HTTP")) {
            file.appendText("\n\n\n")
        }
    }
}
