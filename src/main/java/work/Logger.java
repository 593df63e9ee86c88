/*
 * One shared Logger. createTag prefixes names with "WM-", so "ConstraintTracker" becomes
 * "WM-ConstraintTracker", and debug writes to the Android log at debug level.
 */
package work;

import android.util.Log;

/** Debug log of the work classes, under tags with a common prefix. */
public class Logger {
    private static final Logger INSTANCE = new Logger();

    public static Logger get() {
        return INSTANCE;
    }

    public static String createTag(String name) {
        return "WM-" + name;
    }

    public void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
