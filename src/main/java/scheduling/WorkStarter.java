/*
 * Holds four collaborators passed to its constructor and does no work of its own here. All fields
 * are final, so each starter stays bound to one executor, store, planner and guard.
 */
package scheduling;

import java.util.concurrent.Executor;

import app.eventstore.EventStore;
import sync.SyncGuard;

/** Starts the planned work of the stored events; built by app.ui.SignalTask's get(). */
public final class WorkStarter {
    public final Executor executor;
    public final EventStore store;
    public final WorkPlanner planner;
    public final SyncGuard guard;

    public WorkStarter(Executor executor, EventStore store, WorkPlanner planner, SyncGuard guard) {
        this.executor = executor;
        this.store = store;
        this.planner = planner;
        this.guard = guard;
    }
}
