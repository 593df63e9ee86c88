/*
 * Accepts a work spec; when it runs is up to the implementation.
 */
package app.scheduling;

import model.WorkSpec;

/** Takes work to run when its constraints allow. */
public interface WorkScheduler {
    void schedule(WorkSpec workSpec);
}
