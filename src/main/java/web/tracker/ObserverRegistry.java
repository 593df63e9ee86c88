/*
 * One shared pair of AdSession lists, created when the class loads. SessionManager pushes each
 * volume change to every session in registeredObservers.
 */
package web.tracker;

import java.util.ArrayList;

import nb.AdSession;

public final class ObserverRegistry {
    public final ArrayList<AdSession> registeredObservers = new ArrayList<>();
    public final ArrayList<AdSession> pendingObservers = new ArrayList<>();
    public static ObserverRegistry instance;

    public ObserverRegistry() {
    }

    static {
        instance = new ObserverRegistry();
    }
}
