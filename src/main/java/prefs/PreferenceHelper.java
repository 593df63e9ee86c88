/*
 * Thin wrapper around PreferenceManager.getDefaultSharedPreferences; any context of the same app
 * reaches the same preferences file.
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's default SharedPreferences, where the ad config is stored.
 */
public final class PreferenceHelper {
    public static SharedPreferences getPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }
}
