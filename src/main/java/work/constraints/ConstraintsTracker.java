/*
 * Joins several ConstraintControllers into one answer per work id. The constructor makes itself
 * each controller's listener, and areConstraintsMet checks every controller under a lock.
 */
package work.constraints;

import app.constraints.ConstraintController;
import work.Logger;

/**
 * Receives the results of its controllers and passes them to the callback; an id counts as met
 * only when no controller holds it with an unmet (or not yet known) value.
 */
public class ConstraintsTracker implements ConstraintController.ConstraintListener {
    public static final String TAG = Logger.createTag("WorkConstraintsTracker");
    public final Object lock = new Object();
    public final ConstraintsCallback callback;
    public final ConstraintController[] controllers;

    public ConstraintsTracker(ConstraintsCallback callback, ConstraintController... controllers) {
        this.callback = callback;
        this.controllers = controllers;
        for (ConstraintController controller : controllers) {
            // Each controller has a single listener field, so a controller given to a second
            // tracker reports only to the last one built.
            controller.listener = this;
        }
    }

    public boolean areConstraintsMet(String id) {
        synchronized (lock) {
            for (ConstraintController controller : controllers) {
                // A controller blocks the id when it holds it and either has no value yet or
                // isConditionMet returns true for its value. An id that no controller holds, or an
                // empty controller array, gives true.
                if (controller.matchingIds.contains(id)
                        && (controller.value == null || controller.isConditionMet(controller.value))) {
                    return false;
                }
            }
            return true;
        }
    }
}
