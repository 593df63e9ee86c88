/*
 * Sends each message to logcat at debug level under the fixed tag "AdLogger".
 */
package logging;

import android.content.Context;
import android.util.Log;

/**
 * Debug log of the ad layer.
 */
public final class AdLogger {
    public static void log(Context context, String message) {
        Log.d("AdLogger", message);
    }
}
