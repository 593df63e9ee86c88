/*
 * Keeps one Trackers for the whole process, built on the first call from the application context
 * so no activity is held. Later calls return that same instance whatever context they pass.
 */
package trackers;

import android.content.Context;

import executor.TaskExecutor;

/** The app's one set of trackers; they tell their listeners on the thread that sees the change. */
public class Trackers {
    private static Trackers instance;
    public final NetworkConstraintTracker networkStateTracker;

    private Trackers(Context context) {
        networkStateTracker = new NetworkConstraintTracker(context);
    }

    public static synchronized Trackers getInstance(Context context, TaskExecutor taskExecutor) {
        if (instance == null) {
            instance = new Trackers(context.getApplicationContext());
        }
        return instance;
    }
}
