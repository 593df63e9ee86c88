/*
 * One static helper that wraps PackageManager.setComponentEnabledSetting for the app's own
 * components.
 */
package core;

import android.content.ComponentName;
import android.content.pm.PackageManager;

/** Switches the app's own manifest components on and off. */
public final class ComponentUtils {
    /** Enables the component without stopping the app. */
    public static void enable(PackageManager packageManager, ComponentName component) {
        // DONT_KILL_APP keeps the running process alive; the enabled state persists across
        // restarts until it is set again.
        packageManager.setComponentEnabledSetting(component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
    }
}
