/*
 * For work specs that ask for a network that is not roaming, judges the shared network state; the
 * base class reports the matched ids as met only when isConditionMet returns false.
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

public final class NetworkNotRoamingController extends ConstraintController {

    public static final String TAG = Logger.createTag("NetworkNotRoamingCtrlr");

    public NetworkNotRoamingController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.networkType == NetworkType.NOT_ROAMING;
    }

    @Override
    public final boolean isConditionMet(Object value) {
        boolean isNotRoaming;
        NetworkState state = (NetworkState) value;
        // Below API 24 the roaming flag is not read, so a connected roaming network gives false
        // and passes. From 24 on, the same state gives true, and the ids are reported as not met.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Logger.get().debug(TAG,
                    "Not-roaming network constraint is not supported before API 24, only checking for connected state.");
            isNotRoaming = !state.isConnected;
        } else {
            isNotRoaming = (!state.isConnected || !state.isNotRoaming);
        }
        return isNotRoaming;
    }
}
