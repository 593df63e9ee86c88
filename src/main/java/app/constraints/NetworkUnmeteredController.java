/*
 * For work specs that need an unmetered network, judges the shared network state; isConditionMet
 * returns true when the need fails.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;
import model.WorkSpec;
import trackers.Trackers;
import work.NetworkType;
import work.constraints.NetworkState;

public final class NetworkUnmeteredController extends ConstraintController {

    public NetworkUnmeteredController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        NetworkType type = workSpec.constraints.networkType;
        // TEMPORARILY_UNMETERED specs are matched only from API 30 (R) on; below that they are not
        // tracked here.
        if (type == NetworkType.UNMETERED
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                && type == NetworkType.TEMPORARILY_UNMETERED)) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean isConditionMet(Object value) {
        NetworkState state = (NetworkState) value;

        // There is no API split: no connection or a metered one gives true.
        return (
                !state.isConnected || state.isMetered
        );
    }
}
