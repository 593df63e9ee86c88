/*
 * Tests the network constraint controllers under Robolectric. In the first test a controller wired
 * into a ConstraintsTracker gets work specs through replaceAll and starts listening to the network
 * state tracker. It then reports met or unmet ids as that tracker's state changes, and stops
 * listening once no spec needs it. The second test calls each controller's isConditionMet directly
 * on fixed network states and checks which specs each one matches.
 */
package app.constraints;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;
import model.WorkSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import trackers.NetworkConstraintTracker;
import trackers.Trackers;
import work.NetworkType;
import work.constraints.ConstraintsCallback;
import work.constraints.ConstraintsTracker;
import work.constraints.NetworkState;

@RunWith(RobolectricTestRunner.class)
public class NetworkControllersTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds a WorkSpec with only an id and a network type set, which are the only fields these
     * tests give it.
     */
    private static WorkSpec spec(String id, NetworkType type) {
        WorkSpec spec = new WorkSpec();
        spec.id = id;
        spec.constraints.networkType = type;
        return spec;
    }

    @Test
    public void reportsMetAndUnmetForMatchingSpecsAndStopsWhenNoneMatch() {
        List<String> calls = new ArrayList<>();
        NetworkConnectedController controller = new NetworkConnectedController(context, null);
        // The callback records each report as text, so the order of met and unmet calls can be
        // checked as one list.
        new ConstraintsTracker(new ConstraintsCallback() {
            @Override
            public void onConstraintsMet(List<String> ids) {
                calls.add("met " + ids);
            }

            @Override
            public void onConstraintsNotMet(List<String> ids) {
                calls.add("unmet " + ids);
            }
        }, controller);
        // The tracker is read with the same context the controller was given, and its listeners
        // and connectivity callbacks are asserted on below.
        NetworkConstraintTracker network = Trackers.getInstance(context, null).networkStateTracker;

        // Only "a" asks for CONNECTED, and the reports below name only [a], so the METERED spec
        // "b" is not tracked by this controller. With one matching spec, exactly one connectivity
        // callback is registered.
        controller.replaceAll(asList(spec("a", NetworkType.CONNECTED), spec("b", NetworkType.METERED)));
        assertEquals(1, shadowOf(network.connectivityManager).getNetworkCallbacks().size());
        // Drops whatever was reported when tracking began, so only the two state changes below are
        // counted.
        calls.clear();
        // This is the same state the second test calls wifi, which satisfies CONNECTED, so "a" is
        // reported met and then unmet.
        network.setState(new NetworkState(true, true, false, true));
        network.setState(new NetworkState(false, false, false, true));
        assertEquals(asList("met [a]", "unmet [a]"), calls);

        // With no CONNECTED spec left, the controller stops listening: the tracker has no
        // listeners and the connectivity callback is gone.
        controller.replaceAll(asList(spec("b", NetworkType.METERED)));
        assertTrue(network.listeners.isEmpty());
        assertTrue(shadowOf(network.connectivityManager).getNetworkCallbacks().isEmpty());
    }

    @Test
    public void eachControllerJudgesItsOwnNetworkNeed() {
        // The three states are named by the role they play in the assertions below.
        NetworkState wifi = new NetworkState(true, true, false, true);
        NetworkState roamingMetered = new NetworkState(true, true, true, false);
        NetworkState unvalidated = new NetworkState(true, false, false, true);
        ConstraintController connected = new NetworkConnectedController(context, null);
        ConstraintController metered = new NetworkMeteredController(context, null);
        ConstraintController unmetered = new NetworkUnmeteredController(context, null);
        ConstraintController notRoaming = new NetworkNotRoamingController(context, null);
        // isConditionMet answers true when the need is NOT met.
        assertFalse(connected.isConditionMet(wifi));
        // The unvalidated state differs from wifi only in its second flag, and that single flag
        // turns the connected need from met to not met.
        assertTrue(connected.isConditionMet(unvalidated));
        assertTrue(metered.isConditionMet(wifi));
        // The roamingMetered state differs from wifi in its last two flags, which flips the answer
        // of the metered, unmetered and not-roaming controllers alike.
        assertFalse(metered.isConditionMet(roamingMetered));
        assertFalse(unmetered.isConditionMet(wifi));
        assertTrue(unmetered.isConditionMet(roamingMetered));
        assertFalse(notRoaming.isConditionMet(wifi));
        assertTrue(notRoaming.isConditionMet(roamingMetered));
        // The unmetered controller matches TEMPORARILY_UNMETERED work, while the metered
        // controller does not match CONNECTED work.
        assertTrue(unmetered.matchesWorkSpec(spec("t", NetworkType.TEMPORARILY_UNMETERED)));
        assertFalse(metered.matchesWorkSpec(spec("c", NetworkType.CONNECTED)));
    }
}
