/*
 * Holds the work scheduler and task executor for delayed work, plus a map for pending work.
 * WorkSchedulingTask reads the scheduler from here when it runs and logs under this class's tag.
 */
package app.scheduling;

import app.executor.TaskExecutor;

import work.Logger;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public final WorkScheduler scheduler;
    public final TaskExecutor taskExecutor;
    public final HashMap pendingWork;

    public static final String TAG = Logger.createTag("DelayedWorkTracker");

    public DelayedWorkTracker (WorkScheduler scheduler_, TaskExecutor taskExecutor_) {

        scheduler = scheduler_;
        taskExecutor = taskExecutor_;
        pendingWork = new HashMap();

    }

}
