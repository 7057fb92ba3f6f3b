/*
 * Static helpers that write to the Android log under LogTags.TAG. Debug lines appear only while
 * loggingEnabled is set, while warnings, errors and exceptions always appear. printLog formats the
 * message with any arguments and, when given a Throwable, appends its stack trace after a newline.
 */
package image.decode;

import android.util.Log;

import app.image.loader.core.LogTags;

public final class Logger {

    private static final String LOG_FORMAT = "%1$s\n%2$s";

    /**
     * Volatile, so a change made on one thread is seen by logging calls on others; it defaults to
     * false, which mutes logDebug.
     */
    public static volatile boolean loggingEnabled;

    public static void logDebug(String message, Object... args) {
        if (loggingEnabled) {
            printLog(Log.DEBUG, null, message, args);
        }
    }

    public static void logError(String message, Object... args) {
        printLog(Log.ERROR, null, message, args);
    }

    public static void logWarning(String message, Object... args) {
        printLog(Log.WARN, null, message, args);
    }

    public static void logException(Throwable ex) {
        printLog(Log.ERROR, ex, null);
    }

    public static void printLog(int priority, Throwable ex, String message, Object... args) {
        // Formatting runs only when arguments are passed, so a message with a literal % and no
        // arguments is printed unchanged.
        if (args.length > 0) message = String.format(message, args);

        if (ex != null) {
            // logException passes no message, so the exception's own message heads the output,
            // followed by the stack trace.
            if (message == null) {
                message = ex.getMessage();
            }
            message = String.format(LOG_FORMAT, message, Log.getStackTraceString(ex));
        }
        Log.println(priority, LogTags.TAG, message);
    }
}
