/*
 * Tests the token validator against an injected clock, and the listener that completes a get-id
 * task from installation state updates. entry builds a persisted entry with the fixed installation
 * id "fid-1", so a completed task's result can be checked against it.
 */
package app.fid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.TaskCompletionSource;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TokenTest {

    private static ra.PersistedInstallationEntry entry(String token, long expiresIn, long created, int status) {
        ra.PersistedInstallationEntry e = new ra.PersistedInstallationEntry();
        e.installationId = "fid-1";
        e.authToken = token;
        e.expiresInSecs = expiresIn;
        e.tokenCreationEpochInSecs = created;
        e.registrationStatus = status;
        return e;
    }

    @Test
    public void tokenExpiringWithinTheHourOfTheGivenClockNeedsRefresh() {
        // The clock says 10,000 s, far from the system time.
        TokenValidator validator = new TokenValidator(() -> 10_000_000L);
        // The token was created at 10,000 s and the clock reads 10,000 s. With 3599 s of life
        // left, under an hour, it needs a refresh; with 3601 s it does not. An empty token needs a
        // refresh whatever its expiry.
        assertTrue(validator.needsRefresh(entry("t", 3599, 10_000, 4)));
        assertFalse(validator.needsRefresh(entry("t", 3601, 10_000, 4)));
        assertTrue(validator.needsRefresh(entry("", 99_999, 10_000, 4)));
    }

    @Test
    public void stateUpdateOf3To5CompletesTheGetIdTask() {
        // Statuses 3, 4 and 5 complete the task with the installation id and return true. Statuses
        // 1, 2 and 6 return false and leave the task pending.
        for (int status = 1; status <= 6; status++) {
            TaskCompletionSource<String> source = new TaskCompletionSource<>();
            boolean done = status >= 3 && status <= 5;
            assertEquals(done, new TokenTaskListener(source).onStateUpdate(entry("t", 0, 0, status)));
            assertEquals(done, source.getTask().isComplete());
            if (done) {
                assertEquals("fid-1", source.getTask().getResult());
            }
        }
        TaskCompletionSource<String> source = new TaskCompletionSource<>();
        // An exception is not passed on to the task: the listener returns false and the task stays
        // incomplete.
        assertFalse(new TokenTaskListener(source).onException(new Exception("x")));
        assertFalse(source.getTask().isComplete());
    }
}
