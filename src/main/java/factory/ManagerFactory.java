/*
 * Chooses an AppUpdateManager in three steps: a preset static manager comes first, then the store
 * package is probed, and failing that a fake is returned.
 */
package factory;

import android.content.Context;
import android.content.pm.PackageManager;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

/**
 * The one place the app's update manager is made: the Play Store's when the store is installed,
 * else Play Core's own fake (no update available), or the manager a test has set.
 */
public final class ManagerFactory {
    /**
     * Null in normal runs; once set, every call returns it untouched.
     */
    public static AppUpdateManager manager;

    public static AppUpdateManager createUpdateManager(Context context) {
        if (manager != null) {
            return manager;
        }
        try {
            // Only whether the package exists matters: the returned info is ignored, and
            // NameNotFoundException selects the fallback.
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return AppUpdateManagerFactory.create(context);
        } catch (PackageManager.NameNotFoundException e) {
            // A new fake is made on each call, so calls on devices without the store share no
            // state.
            return new FakeAppUpdateManager(context);
        }
    }
}
