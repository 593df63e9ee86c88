/*
 * Tests SignalTask, which either stores a locally collected signal or looks one up through a
 * SignalLoader, and ProgressTask, which accepts or refuses asset pack session updates. Flags live
 * in the shared ClientSettings.instance map, so tests set them there and reset writes the defaults
 * back after each test. The single-thread scheduler gives the loader a thread for its timeouts.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import ads.AdFlags;
import ads.AdWebContainer;
import ads.SignalLoader;
import ads.SignalRecord;
import ads.SignalStore;
import assetpacks.Session;
import assetpacks.SessionRegistry;
import client.ClientSettings;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import com.google.common.util.concurrent.SettableFuture;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MergedHalvesTest {
    /**
     * This is the shared flag map that SignalTask reads, so writes here change its behaviour.
     */
    private final Map<String, Object> flags = ClientSettings.instance.flags;
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    @After
    public void reset() {
        // Writes every key of a fresh ClientSettings back over the shared map, so flags put by one
        // test do not reach the next. The scheduler is stopped so no lookup outlives its test.
        new ClientSettings().flags.forEach(flags::put);
        scheduler.shutdownNow();
    }

    /**
     * Builds an AdWebContainer with the two given settings, the fixed id "ad-1" and the
     * Robolectric application as its context.
     */
    private static AdWebContainer ad(boolean collectLocally, boolean altSignalType) {
        AdWebContainer.Settings settings = new AdWebContainer.Settings();
        settings.collectLocally = collectLocally;
        settings.altSignalType = altSignalType;
        AdWebContainer.Info info = new AdWebContainer.Info();
        info.id = "ad-1";
        Context context = RuntimeEnvironment.getApplication();
        return new AdWebContainer() {
            public Settings getSettings() { return settings; }
            public Info getInfo() { return info; }
            public Context getContext() { return context; }
        };
    }

    @Test
    public void signalCollectedLocallyIsStoredAsARecord() {
        SignalStore store = new SignalStore();
        long before = System.currentTimeMillis();
        // The loader and sink are null, since a locally collected signal only needs the store.
        new SignalTask(ad(true, true), null, null, store).requestAd("sig-a");
        // With only the ad's altSignalType setting on, the first record has type 1. After this
        // flag is also turned on, the same ad gives type 2.
        flags.put(AdFlags.altSignalTypeEnabled, true);
        new SignalTask(ad(true, true), null, null, store).requestAd("sig-b");

        SignalRecord first = store.records.get(0);
        assertEquals("ad-1", first.adId);
        assertEquals("sig-a", first.signal);
        assertEquals(1, first.type);
        // The record's time is taken at request time, so it is no earlier than the time read
        // before the call.
        assertTrue(first.timeMillis >= before);
        assertEquals(2, store.records.get(1).type);
    }

    @Test
    public void signalLookupReportsItsValueOrNull() throws Exception {
        List<Object> reports = new ArrayList<>();
        SettableFuture<Object> found = SettableFuture.create();
        // The loader returns the future found for "found" and a future that never completes for
        // anything else, so "slow" can only end by the timeout.
        SignalLoader loader = new SignalLoader("opts", scheduler, MoreExecutors.directExecutor()) {
            @Override
            public ListenableFuture<Object> load(String request, Object options, Random random) {
                return request.equals("found") ? found : SettableFuture.create();
            }
        };
        // The sink may be called from the scheduler thread when a lookup times out, so additions
        // to the list are synchronized.
        SignalTask task = new SignalTask(ad(false, false), loader, (ads.SignalSink) (request, result) -> {
            synchronized (reports) {
                reports.add(request + "=" + result);
            }
        }, null);

        // With lookup left at its default, "off" is reported with a null value.
        task.requestAd("off");
        flags.put(AdFlags.signalLookupEnabled, true);
        flags.put(AdFlags.signalLookupTimeout, 50);
        task.requestAd("found");
        // The future is completed only after the request, so the "found" report waits for it.
        found.set("value");
        task.requestAd("slow");
        // Polls up to 100 times, 20 ms apart (about 2 seconds), until all three reports have
        // arrived.
        for (int i = 0; i < 100 && reports.size() < 3; i++) {
            Thread.sleep(20);
        }
        // "found" is reported with its value before "slow" gets null from the timeout.
        assertEquals(Arrays.asList("off=null", "found=value", "slow=null"), reports);
    }

    @Test
    public void assetPackSessionUpdateIsAcceptedUnlessItStepsBack() {
        SessionRegistry registry = new SessionRegistry();
        Session downloading = new Session();
        // Session 7 is at status 2 and session 8 at status 6; session 9 is not in the registry.
        downloading.state.status = 2;
        registry.sessions.put(7, downloading);
        Session canceled = new Session();
        canceled.state.status = 6;
        registry.sessions.put(8, canceled);

        // Session 7 at status 2 accepts 3 and refuses 1, which steps back. Session 8 at 6 refuses
        // 4. Unknown session 9 accepts 1. A bundle with no session id at all is accepted too.
        assertEquals(Boolean.TRUE, check(registry, 7, 3));
        assertEquals(Boolean.FALSE, check(registry, 7, 1));
        assertEquals(Boolean.FALSE, check(registry, 8, 4));
        assertEquals(Boolean.TRUE, check(registry, 9, 1));
        assertEquals(Boolean.TRUE, new ProgressTask(registry, 2, new Bundle()).create());
    }

    /**
     * Builds an update for one pack named "pack", with its status stored under "status:pack", and
     * returns whatever create gives.
     */
    private static Object check(SessionRegistry registry, int sessionId, int status) {
        Bundle update = new Bundle();
        update.putInt("session_id", sessionId);
        update.putStringArrayList("pack_names", new ArrayList<>(Arrays.asList("pack")));
        update.putInt("status:pack", status);
        return new ProgressTask(registry, 2, update).create();
    }
}
