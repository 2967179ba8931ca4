/*
 * Logs message followed by value as a warning under tag; capacity only presizes the builder.
 */
package app.task;

import android.util.Log;

public final class WarningLogger {

    public static void logWarning(int capacity, String message, int value, String tag) {
        Log.w(tag, new StringBuilder(capacity).append(message).append(value).toString());
    }
}
