/*
 * Runs a WorkSchedulingTask and checks that its one work spec reaches the scheduler given to
 * DelayedWorkTracker. Here that scheduler is a method reference that collects specs into a list.
 */
package app.scheduling;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import model.WorkSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WorkSchedulingTaskTest {
    @Test
    public void handsItsSpecToTheScheduler() {
        List<WorkSpec> scheduled = new ArrayList<>();
        WorkSpec spec = new WorkSpec();
        spec.id = "w1";
        // The list is checked right after run returns, so the spec reaches the scheduler on the
        // calling thread.
        new WorkSchedulingTask(new DelayedWorkTracker(scheduled::add, null), spec).run();
        assertEquals(Collections.singletonList(spec), scheduled);
    }
}
