/*
 * One shared holder whose appContext field other code sets and reads.
 */
package web.tracker;

import android.annotation.SuppressLint;
import android.content.Context;

public final class AppContextHolder {
    @SuppressLint("StaticFieldLeak")
    public static AppContextHolder instance = new AppContextHolder();
    public Context appContext;
}
