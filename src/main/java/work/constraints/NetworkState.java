/*
 * Four flags read once from the connectivity system and fixed after construction.
 * NetworkConstraintTracker builds a new one on each change, and toString prints all four.
 */
package work.constraints;

/** The state of the active network. */
public class NetworkState {
    public final boolean isConnected;
    public final boolean isValidated;
    public final boolean isMetered;
    public final boolean isNotRoaming;

    public NetworkState(boolean isConnected, boolean isValidated, boolean isMetered, boolean isNotRoaming) {
        this.isConnected = isConnected;
        this.isValidated = isValidated;
        this.isMetered = isMetered;
        this.isNotRoaming = isNotRoaming;
    }

    @Override
    public String toString() {
        return "NetworkState{connected=" + isConnected + ", validated=" + isValidated + ", metered=" + isMetered
                + ", notRoaming=" + isNotRoaming + "}";
    }
}
