package web.tracker;

import java.util.ArrayList;

import nb.i_2;

public final class ObserverRegistry {
    public final ArrayList<i_2> registeredObservers = new ArrayList<>();
    public final ArrayList<i_2> pendingObservers = new ArrayList<>();
    public static ObserverRegistry instance;

    public ObserverRegistry() {
    }

    static {
        // Created when the class loads, so instance is set before any use.
        instance = new ObserverRegistry();
    }
}
