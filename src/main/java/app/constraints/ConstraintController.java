package app.constraints;

import model.WorkSpec;
import trackers.ConstraintTracker;
import work.Logger;
import work.constraints.ConstraintsCallback;
import work.constraints.ConstraintsCallbackSource;
import work.constraints.ConstraintsTracker;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Keeps the ids of the work specs that need one constraint and reports them to a listener whenever
 * the tracked value changes. Locks are taken in a fixed order: the tracker lock first, then the
 * listener lock, as replaceAll shows.
 */
public abstract class ConstraintController<T> implements ConstraintsCallbackSource<T> {

    /**
     * Holds String ids, since notifyListener casts it to ArrayList<String>. Each replaceAll call
     * rebuilds it from scratch.
     */
    public final ArrayList matchingIds = new ArrayList();
    public ConstraintListener listener;
    public T value;
    public ConstraintTracker<T> tracker;

    public ConstraintController(ConstraintTracker<T> tracker) {
        this.tracker = tracker;
    }

    /**
     * Returns {@code true} when the given value does not satisfy the constraint of this
     * controller, {@code false} when it does.
     *
     * @param value The latest value of the tracked constraint.
     */
    public abstract boolean isConditionMet(T value);

    /**
     * Tells the controller whether or not to track a specific {@link WorkSpec} based on whether
     * it requires the constraint of this controller.
     *
     * @param workSpec The {@link WorkSpec} to check for.
     * @return {@code true} if the {@link WorkSpec} contains the constraint of concern to the
     * {@link ConstraintController}, {@code false} otherwise
     */
    public abstract boolean matchesWorkSpec(WorkSpec workSpec);

    @Override
    public final void onConstraintChanged(T value) {
        // Stored so that a later replaceAll can report again without asking the tracker.
        this.value = value;
        notifyListener(listener, value);
    }

    /**
     * Replaces the currently-managed work ids with the passed in {@link Collection}
     * of {@link WorkSpec}s.
     *
     * @param allWorkSpecs The {@link WorkSpec}s to track.
     */
    public final void replaceAll(Collection<WorkSpec> allWorkSpecs) {
        // Clearing first means that specs missing from allWorkSpecs drop out, even if they matched
        // before.
        this.matchingIds.clear();

        for (WorkSpec workSpec : allWorkSpecs) {
            if (matchesWorkSpec(workSpec)) {
                this.matchingIds.add(workSpec.id);
            }
        }
        // With no matching ids the controller unregisters. notifyListener then reports nothing,
        // because the id list is empty.
        if (matchingIds.isEmpty()) {
            ConstraintTracker<T> constraintTracker = tracker;
            synchronized (constraintTracker.lock) {
                // The last listener going away stops the tracking
                if (constraintTracker.listeners.remove(this) && constraintTracker.listeners.isEmpty()) {
                    constraintTracker.stopTracking();
                }
            }
        } else {
            ConstraintTracker<T> constraintTracker = tracker;
            synchronized (constraintTracker.lock) {
                // add returns false for a controller that is already registered, so adding it
                // again neither rereads the state nor notifies here.
                if (constraintTracker.listeners.add(this)) {
                    // The first listener reads the initial state and starts the tracking
                    if (constraintTracker.listeners.size() == 1) {
                        constraintTracker.currentState = constraintTracker.getInitialState();
                        Logger.get().debug(ConstraintTracker.TAG,
                                String.format("%s: initial state = %s",
                                        constraintTracker.getClass().getSimpleName(),
                                        constraintTracker.currentState));
                        constraintTracker.startTracking();
                    }
                    // Runs while the tracker lock is held, so notifyListener takes the listener
                    // lock inside it.
                    onConstraintChanged(constraintTracker.currentState);
                }
            }
        }
        // Reports the stored value even when registration changed nothing, so a new id set is
        // still announced. A null value is reported as not met.
        notifyListener(listener, value);
    }

    /**
     * Reports the tracked work ids to the callback of the listener, either as met (the ids whose
     * constraints are all met) or as not met, based on the latest value of the constraint.
     *
     * @param listener The listener to be triggered
     * @param value    The latest value of the constraint being tracked
     */
    public final void notifyListener(ConstraintListener listener, T value) {
        // With no ids or no listener, nothing is reported.
        if (!matchingIds.isEmpty() && listener != null) {
            // isConditionMet returns true for an unmet constraint, so this branch is the satisfied
            // case. Only ids whose every constraint passes are reported as met, and that list may
            // be empty.
            if (value != null && !isConditionMet(value)) {
                ArrayList ids = matchingIds;
                // The listener must be a ConstraintsTracker, or this cast throws
                // ClassCastException.
                ConstraintsTracker constraintsTracker = (ConstraintsTracker) listener;
                synchronized (constraintsTracker.lock) {
                    ArrayList<String> metIds = new ArrayList<>();
                    for (String id : (ArrayList<String>) ids) {
                        if (constraintsTracker.areConstraintsMet(id)) {
                            Logger.get().debug(ConstraintsTracker.TAG, String.format("Constraints met for %s", id));
                            metIds.add(id);
                        }
                    }
                    ConstraintsCallback callback = constraintsTracker.callback;
                    if (callback != null) {
                        callback.onConstraintsMet(metIds);
                    }
                }
            } else {
                ArrayList ids = matchingIds;
                ConstraintsTracker constraintsTracker = (ConstraintsTracker) listener;
                synchronized (constraintsTracker.lock) {
                    ConstraintsCallback callback = constraintsTracker.callback;
                    if (callback != null) {
                        // Every tracked id is reported, with no check per id.
                        callback.onConstraintsNotMet(ids);
                    }
                }
            }
            return;
        }
    }


    /**
     * Marks the receiver of the results of a {@link ConstraintController}.
     */
    public interface ConstraintListener {}
}
