/*
 * A single static field with no guard; it stays null until assigned, so reads before that get
 * null.
 */
package core;

import android.content.Context;

/**
 * The application context, set by the Application when the app starts and read by the ad layer.
 */
public final class AppContextHolder {
    public static Context context;
}
