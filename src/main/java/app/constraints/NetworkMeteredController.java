/*
 * For work specs that ask for a metered network, judges the shared network state; the base class
 * reports the matched ids as met only when isConditionMet returns false.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;
import model.WorkSpec;
import trackers.Trackers;
import work.Logger;
import work.NetworkType;
import work.constraints.NetworkState;

public final class NetworkMeteredController extends ConstraintController {

    public static final String TAG = Logger.createTag("NetworkMeteredCtrlr");

    public NetworkMeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.networkType == NetworkType.METERED;
    }

    @Override
    public final boolean isConditionMet(Object value) {
        boolean isMetered;
        NetworkState state = (NetworkState) value;
        // Below API 26 the metered flag is not read, so any connection passes. From 26 on, a
        // connected but unmetered network gives true, i.e. the need fails, and so does no
        // connection.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.get().debug(TAG,
                    "Metered network constraint is not supported before API 26, only checking for connected state.");
            isMetered = !state.isConnected;
        } else {
            isMetered = (!state.isConnected || !state.isMetered);
        }
        return isMetered;
    }
}
