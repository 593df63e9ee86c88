/*
 * Eagerly built singleton that gives access to one shared DeviceUtils.
 */
package internal;

import android.app.Activity;
import android.content.Context;

/** Shared services of the ad client. */
public final class AdServices {
    public static final AdServices instance = new AdServices();
    public final DeviceUtils deviceUtils = new DeviceUtils();

    public static final class DeviceUtils {
        /** True when the ad is shown in an Activity. */
        public boolean checkContext(Context context) {
            // Only an Activity passes; application or service contexts, and null, give false.
            return context instanceof Activity;
        }
    }
}
