/*
 * A mutable holder: state is created once with the session, and callers change status in place.
 */
package assetpacks;

/** One asset-pack download session; state.status is an asset-pack status (6 = canceled). */
public final class Session {
    public final State state = new State();

    public static final class State {
        public int status;
    }
}
