/*
 * Keeps a value of type T, its listeners and a lock. Subclasses supply how the value is read and
 * how watching starts and stops, and they call setState to store each new value and pass it to
 * every listener.
 */
package trackers;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import work.Logger;
import work.constraints.ConstraintsCallbackSource;

/**
 * Tracks one value and tells its listeners each new one; tracking runs while it has listeners.
 */
public abstract class ConstraintTracker<T> {
    public static final String TAG = Logger.createTag("ConstraintTracker");
    public final Object lock = new Object();
    public final Set<ConstraintsCallbackSource<T>> listeners = new LinkedHashSet<>();
    public T currentState;

    public abstract T getInitialState();

    public abstract void startTracking();

    public abstract void stopTracking();

    public void setState(T state) {
        synchronized (lock) {
            currentState = state;
            // Iterates over a copy, so a listener may add or remove listeners while being told.
            // Listeners run while the lock is held, in the order they were first added; adding a
            // listener twice has no effect.
            for (ConstraintsCallbackSource<T> listener : new ArrayList<>(listeners)) {
                listener.onConstraintChanged(state);
            }
        }
    }
}
