/*
 * Keeps a process-wide singleton that sends info lines to logcat and appends lines stamped with
 * epoch seconds to an in-memory string buffer. logInfo and logControllerType only append to the
 * buffer. logError, logResult and logEvent append and then call startNewLog, which ends by
 * emptying the buffer, so their text does not stay in it.
 */
package app.threeds;

import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import controllers.ControllerType;
import results.ProcessResult;

public class AppLogger {

    private static final AppLogger INSTANCE = new AppLogger();
    private static final String TAG = AppLogger.class.getName();

    private String logBuffer;

    private AppLogger() {
        // The buffer starts with the creation time in whole seconds, followed by a start line.
        logBuffer = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + "  : Acme Event Initialized" + "\n";
    }

    public static synchronized AppLogger getInstance() {
        return INSTANCE;
    }

    public void logInfo(String tag, String message) {
        Log.i(tag, message);
        // Milliseconds are truncated to whole seconds, so entries written within the same second
        // share a stamp.
        String time = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        logBuffer += time + " -  " + tag + " -  "
                + message + "" + "\n";

    }

    /**
     * Unlike logInfo, this writes nothing to logcat. The stack trace is appended as one bracketed,
     * comma-separated line, and e must not be null.
     */
    public void logError(String tag, String message, Exception e){

        String time = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        logBuffer += time + " - " + tag + " - "
                + message + "" + "\n";

        logBuffer += Arrays.toString(e.getStackTrace()) + "\n";

        startNewLog();
    }

  public void logResult(String tag, ProcessResult result) {

        result.getMessage();
        String time = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        logBuffer += time + " - " + tag + " - "
                + result.getCode() + " - " + result.getMessage() + "" + "\n";
        startNewLog();
    }

    public void logControllerType(ControllerType type) {
        logInfo("AcmeEvent", "Controller Type : " + type.name());
    }

    // Discards everything collected so far.
    public void startNewLog() {
        // This marker is overwritten at once by clearLog, so the buffer ends up as the empty
        // string.
        logBuffer = "NEW LOG STARTS";
        clearLog();
    }

    public void logEvent(String event, String log) {
        String time = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()));
        logBuffer += time + " - " + event + " - " + log + "" + "\n";
        startNewLog();
    }

    public void clearLog() {
        logBuffer = "";
    }
}
