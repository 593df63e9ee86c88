/*
 * For work specs that need a connected network, judges each value from the shared network state
 * tracker, and the base class reports the matched ids from that judgement.
 */
package app.constraints;

import android.content.Context;
import android.os.Build;

import executor.TaskExecutor;
import model.WorkSpec;
import trackers.Trackers;
import work.NetworkType;
import work.constraints.NetworkState;

public final class NetworkConnectedController extends ConstraintController {

    public NetworkConnectedController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).networkStateTracker);
    }

    @Override
    public final boolean matchesWorkSpec(WorkSpec workSpec) {
        return workSpec.constraints.networkType == NetworkType.CONNECTED;
    }

    @Override
    public final boolean isConditionMet(Object value) {
        NetworkState state = (NetworkState) value;

        // A true result means the need fails. From API 26 (O) on, connected but unvalidated gives
        // true; below 26, only the connection counts, so the same state gives false.
        return (
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                        ? (!state.isConnected || !state.isValidated)
                        : (!state.isConnected)
        );
    }
}
