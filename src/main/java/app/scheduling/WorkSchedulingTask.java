/*
 * A Runnable that logs the work id under the tracker's tag and then hands its WorkSpec to the
 * tracker's scheduler. Nothing is scheduled until some thread or executor calls run.
 */
package app.scheduling;

import work.Logger;

import model.WorkSpec;

public final class WorkSchedulingTask implements Runnable {

    public final DelayedWorkTracker workTracker;
    public final WorkSpec workSpec;

    public WorkSchedulingTask (DelayedWorkTracker workTracker, WorkSpec workSpec) {

        this.workTracker = workTracker;
        this.workSpec = workSpec;

    }

    @Override
    public final void run () {

        Logger.get().debug(DelayedWorkTracker.TAG, String.format("Scheduling work %s", workSpec.id));

        workTracker.scheduler.schedule(workSpec);

    }

}
