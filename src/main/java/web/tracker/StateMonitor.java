/*
 * Only the listener interface is declared here; its boolean is the new foreground state.
 */
package web.tracker;

/** Watches whether the app is in the foreground; its listeners are told each change. */
public final class StateMonitor {

    public interface Listener {
        void onForegroundChanged(boolean foreground);
    }
}
