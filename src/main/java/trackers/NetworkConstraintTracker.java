/*
 * Builds a NetworkState from the ConnectivityManager. Once tracking starts, it rebuilds the state
 * on every change of the default network and hands it to the listeners through setState.
 */
package trackers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import work.constraints.NetworkState;

/** Tracks the active network through the default network callback (API 24 and above). */
public class NetworkConstraintTracker extends ConstraintTracker<NetworkState> {
    public final ConnectivityManager connectivityManager;
    public final ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
            // The network and capabilities passed in are not used. The state is read afresh from
            // the active network, so both callbacks report the same kind of full snapshot.
            setState(getInitialState());
        }

        @Override
        public void onLost(Network network) {
            setState(getInitialState());
        }
    };

    public NetworkConstraintTracker(Context context) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    @Override
    public NetworkState getInitialState() {
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        NetworkCapabilities capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
        // Each flag is false when its source is missing: no active network info gives not
        // connected and not not-roaming, and no capabilities gives not validated. Metered is asked
        // of the manager directly.
        return new NetworkState(info != null && info.isConnected(),
                capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED),
                connectivityManager.isActiveNetworkMetered(),
                info != null && !info.isRoaming());
    }

    @Override
    public void startTracking() {
        connectivityManager.registerDefaultNetworkCallback(networkCallback);
    }

    @Override
    public void stopTracking() {
        connectivityManager.unregisterNetworkCallback(networkCallback);
    }
}
