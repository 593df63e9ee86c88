/*
 * Robolectric tests of ad handling across AdsHandler and AdUtils. They cover storing the fetched
 * config, building networks in rank order and picking an interstitial network within the stored
 * intervals. They also cover the splash's preloading and entry ad, how AdMob, Audience Network and
 * AppLovin keep or drop their ads, banners, in-house ad clicks and the review flow. Most of this
 * state lives in static fields, so each test first rebuilds the networks from a config.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.unity3d.ads.UnityAds;
import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.activity.CardsActivity;
import com.zalralix.dailywishesgreeings.home.HomeActivity;
import com.zalralix.dailywishesgreeings.splash.SplashActivityRelease;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdMobManager;
import ads.AppLovinAdNetwork;
import ads.AppLovinInterstitialListener;
import ads.FacebookInterstitialNetwork;
import ads.InterstitialShowCallback;
import ads.UnityAdNetwork;
import app.ads2.AdUtils;
import callbacks.AdCallback;
import prefs.PreferenceHelper;
import support.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class AdsHandlerTest extends AppTestSupport {
    /**
     * A file path relative to the test run's working directory.
     */
    private static final String SERVED = "stubs/content/ads/ad_config.json";

    /**
     * AdUtils keeps both flags in static fields that outlive a test, so they are turned off after
     * each one.
     */
    @After
    public void adsOff() throws Exception {
        AdUtils.entryAdsEnabled = false;
        AdUtils.exitAdsEnabled = false;
        // Later tests get the networks of the served config again.
        AdsHandler.parseConfigFile(context, served(), true);
    }

    /**
     * Returns a new JSONObject on each call, so a test may edit its copy without changing what
     * later calls return.
     */
    private static JSONObject served() throws Exception {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(SERVED))));
    }

    /** Stores the served config with the given priority, and rebuilds the networks from it. */
    private void useConfig(String priority) throws Exception {
        JSONObject config = served();
        // The priority object maps network names to ranks, and rank 1 is tried first.
        config.put("priority", new JSONObject(priority));
        AdsHandler.parseConfigFile(context, config, true);
    }

    /**
     * setup takes the activity through create, start and resume, so its views and banner code have
     * run before the test inspects them.
     */
    private CardsActivity startCards() {
        Intent intent = new Intent(context, CardsActivity.class).putExtra("theme_col", "#FF5722").putExtra("name", "Morning");
        return Robolectric.buildActivity(CardsActivity.class, intent).setup().get();
    }

    @Test
    public void fetchedConfigIsStoredAndNetworksAreBuiltInRankOrder() throws Exception {
        SharedPreferences prefs = PreferenceHelper.getPreferences(context);
        // The fetch is asynchronous, so the test idles until the stored version appears. It then
        // checks that priority and placement are stored as JSON strings and the intervals as
        // longs: 15 for all and 60 for admob.
        AdsHandler.fetchAdConfig(context);
        assertTrue(idleUntil(() -> prefs.contains("version")));
        JSONObject served = served();
        assertEquals(served.getJSONObject("priority").toString(), prefs.getString("priority", null));
        assertEquals(served.getJSONObject("placement").toString(), prefs.getString("placement", null));
        assertEquals(15, prefs.getLong("all", 0));
        assertEquals(60, prefs.getLong("admob", 0));

        served.put("priority", new JSONObject("{\"Unity\":1,\"Admob\":2,\"Fb\":3}"));
        served.getJSONObject("placement").getJSONObject("Fb").put("full", "fb-full-7");
        AdsHandler.parseConfigFile(context, served, true);
        // Each rank number becomes a key of the priority map, holding the network object for that
        // name.
        assertTrue(AdsHandler.interstitialAds.config.priority.get(1) instanceof UnityAdNetwork);
        assertTrue(AdsHandler.interstitialAds.config.priority.get(2) instanceof AdMobManager);
        assertTrue(AdsHandler.interstitialAds.config.priority.get(3) instanceof FacebookInterstitialNetwork);
        // Banners and interstitials share the one priority map object, not equal copies.
        assertSame(AdsHandler.interstitialAds.config.priority, AdsHandler.bannerAds.config.priority);
        // A unit id the config gives is used; an empty one falls back to the bundled resource.
        assertEquals("fb-full-7", AdsHandler.fanAds.adUnitIds.interstitialPlacementId);
        assertEquals("test-admob-full", AdsHandler.admobAds.getListener().interstitialPlacementId);

        // A config missing a key stores nothing and keeps the networks in use.
        LoadedAd inUse = AdsHandler.interstitialAds;
        served.remove("interval");
        served.put("version", "2");
        AdsHandler.parseConfigFile(context, served, true);
        // Without the interval key, the new version 2 is not stored: the served version stays, and
        // so does the LoadedAd instance.
        assertEquals(served().getString("version"), prefs.getString("version", null));
        assertSame(inUse, AdsHandler.interstitialAds);
    }

    @Test
    public void interstitialGoesToFirstNetworkThatCanWithinIntervalAndCoolDownAndAlwaysCallsBack() throws Exception {
        useConfig("{\"Admob\":1,\"Fb\":2}");
        // The node under AdMob's country code is cleared, so its impression count starts from
        // nothing.
        DatabaseReference full = FirebaseDatabase.getInstance().getReference(AdsHandler.admobAds.getCountryCode(context)).child("full");
        full.setValue(null);
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        AdCallback callback = (network, shown) -> results.add(network + " " + shown);
        Runnable show = () -> {
            AdUtils.showInterstitialAd(activity, callback);
            // AdMob's ad is shown 400 ms after its loading dialog.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        };

        // With exit ads still off, the first call reports "0 false" and shows nothing.
        show.run();
        AdUtils.exitAdsEnabled = true;
        // Nothing is loaded at first: the networks start loading and the caller still hears back.
        show.run();
        show.run();
        // AdMob is cooling down, and Fb, next in priority, waits for the "all" interval.
        show.run();
        // As if 15 s had passed since AdMob's ad, then AdMob's 60 s too.
        AdsHandler.interstitialAds.loadTime -= 15_000;
        show.run();
        AdsHandler.admobAds.setLastDismissTime(AdsHandler.admobAds.getLastDismissTime() - 60_000);
        show.run();
        assertEquals(Arrays.asList("0 false", "NA false", "Admob true", "Time up false", "Fb true", "Admob true"), results);
        // Only AdMob's two shows are counted under this node; Fb's show is not.
        assertEquals(2L, read(full.child("impression")));
    }

    private SplashActivityRelease startSplashToHome() {
        // Seven seconds of main-looper time let the splash's delays run out before the test waits
        // for the next activity.
        SplashActivityRelease splash = Robolectric.buildActivity(SplashActivityRelease.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        assertTrue(idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null));
        // getNextStartedActivity removes the intent it returns, so each splash run is checked
        // once.
        assertEquals(HomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        return splash;
    }

    @Test
    public void splashPreloadsTheNetworksSoAFirstStartShowsTheEntryAdThenOpensHome() throws Exception {
        // AdMob, ranked last, is the one that can: its entry ad loads while the splash waits.
        useConfig("{\"Inhouse\":1,\"Admob\":2}");
        DatabaseReference entry = FirebaseDatabase.getInstance().getReference(AdsHandler.admobAds.getCountryCode(context)).child("entry");
        entry.setValue(null);
        AdUtils.entryAdsEnabled = true;
        startSplashToHome();
        // Each counter is 1: the entry ad was shown, made an impression and was dismissed once
        // before Home opened.
        assertEquals(1L, read(entry.child("show")));
        assertEquals(1L, read(entry.child("impression")));
        assertEquals(1L, read(entry.child("dismiss")));

        // Unity first, on a new process: the splash starts its SDK, so a tile's ad is Unity's.
        Field unityStarted = UnityAds.class.getDeclaredField("initialized");
        unityStarted.setAccessible(true);
        // Resetting the SDK's static flag through reflection makes the second splash run start
        // Unity again.
        unityStarted.set(null, false);
        useConfig("{\"Unity\":1,\"Admob\":2}");
        AdUtils.entryAdsEnabled = false;
        AdUtils.exitAdsEnabled = true;
        startSplashToHome();
        List<String> results = new ArrayList<>();
        AdUtils.showInterstitialAd(Robolectric.buildActivity(AppCompatActivity.class).setup().get(), (network, shown) -> results.add(network + " " + shown));
        // Unity reports the show asynchronously, so the test idles until the callback has run.
        assertTrue(idleUntil(() -> !results.isEmpty()));
        assertEquals(Arrays.asList("Unity true"), results);
    }

    @Test
    public void facebookKeepsItsLoadedEntryAd() throws Exception {
        useConfig("{\"Fb\":1}");
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // While nothing is loaded, canShow is false. Once the main looper has run, the loaded ad
        // is still in place and canShow turns true.
        assertFalse(AdsHandler.fanAds.canShow(activity));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(AdsHandler.fanAds.canShow(activity));
    }

    @Test
    public void appLovinKeepsTheAdStillLoadingAndTheOneRequestedWhileAnotherShows() throws Exception {
        useConfig("{\"Applovin\":1}");
        AppLovinAdNetwork applovin = AdsHandler.applovinAds;
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        assertFalse(applovin.hasLoadedAd(activity));
        // The ad object that is still loading is kept: canShow neither reports it as ready nor
        // replaces it.
        MaxInterstitialAd loading = applovin.interstitialAd;
        assertFalse(applovin.canShow(activity));
        assertSame(loading, applovin.interstitialAd);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(applovin.hasLoadedAd(activity));

        List<String> results = new ArrayList<>();
        applovin.showAdWithCallback(activity, (network, shown) -> results.add(network + " " + shown));
        // The ad object in place right after the show starts is the one requested for the next
        // show. When the show ends, that same object is still in place and ready, not replaced.
        MaxInterstitialAd next = applovin.interstitialAd;
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Applovin true"), results);
        assertSame(next, applovin.interstitialAd);
        assertTrue(next.isReady());
    }

    @Test
    public void aFullScreenAdThatFailsToShowIsReportedNotShown() throws Exception {
        useConfig("{\"Admob\":1,\"Fb\":2,\"Applovin\":3}");
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<String> results = new ArrayList<>();
        AdCallback callback = (network, shown) -> results.add(network + " " + shown);

        // AdMob drops the ad that failed and loads another.
        AdMobManager admob = AdsHandler.admobAds;
        // hasLoadedAd leads to a load when none is there; the test waits until an ad arrives and
        // keeps it to compare later.
        admob.hasLoadedAd(activity);
        assertTrue(idleUntil(() -> admob.getInterstitialAd() != null));
        Object failed = admob.getInterstitialAd();
        admob.setPendingCallback(callback);
        DatabaseReference full = FirebaseDatabase.getInstance().getReference(admob.getCountryCode(context)).child("full");
        // A show failure with code 1 must call the pending callback with "Admob false" and lead to
        // a fresh ad that is a different object.
        new InterstitialShowCallback(full, admob, context).onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError(1, "expired", "test"));
        assertTrue(idleUntil(() -> admob.getInterstitialAd() != null && admob.getInterstitialAd() != failed));

        // Audience Network's show throws for the entry ad and for the full-screen one.
        com.facebook.ads.InterstitialAd expired = new com.facebook.ads.InterstitialAd(context, "fb") {
            @Override
            public boolean isAdLoaded() {
                return true;
            }

            @Override
            public boolean show() {
                throw new IllegalStateException("expired");
            }
        };
        AdsHandler.fanAds.interstitialAd = expired;
        AdsHandler.fanAds.showAd(activity, callback);
        AdsHandler.fanAds.mInterstitialAd = expired;
        AdsHandler.fanAds.showAdWithCallback(activity, callback);

        AppLovinAdNetwork applovin = AdsHandler.applovinAds;
        applovin.callback = callback;
        // A display failure with a null ad and an empty error reports "Applovin false" through the
        // callback set on the network.
        new AppLovinInterstitialListener(activity, applovin, applovin.interstitialAd).onAdDisplayFailed(null, new MaxError() {
        });
        // Four failures give four false results, in the order the failures were raised.
        assertEquals(Arrays.asList("Admob false", "Fb false", "Fb false", "Applovin false"), results);
    }

    @Test
    public void bannerOfFirstNetworkThatGivesOneLandsInTheScreensContainer() throws Exception {
        // Unity has no banner, so the next network's lands.
        useConfig("{\"Unity\":1,\"Fb\":2,\"Admob\":3}");
        AdUtils.entryAdsEnabled = true;
        ViewGroup container = startCards().findViewById(R.id.smBannerAdContainer);
        assertTrue(idleUntil(() -> container.getChildCount() > 0));
        // Exactly one banner lands: Fb's, the first ranked network that gives one. AdMob, ranked
        // after it, adds none.
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof com.facebook.ads.AdView);
        // The container's height is set to the medium-rectangle banner dimension, in pixels.
        assertEquals(context.getResources().getDimensionPixelSize(R.dimen.m_rect_banner_height), container.getLayoutParams().height);
    }

    @Test
    public void inhouseAdClickOpensStoreListingAndCountsClicks() throws Exception {
        // The promoted package's dots become underscores in the path, because Realtime Database
        // keys may not contain '.'.
        DatabaseReference clicks = FirebaseDatabase.getInstance().getReference("inhouse/com_zalralix_example_cards/click");
        clicks.setValue(null);
        useConfig("{\"Inhouse\":1}");
        AdUtils.entryAdsEnabled = true;
        CardsActivity activity = startCards();
        ViewGroup container = activity.findViewById(R.id.smBannerAdContainer);
        assertTrue(idleUntil(() -> container.getChildCount() > 0));
        View ad = container.getChildAt(0);
        assertNull(read(clicks));

        // Each click opens the store listing through an ACTION_VIEW market URL and adds one to the
        // click count: null, then 1, then 2.
        ad.performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.zalralix.example.cards", store.getDataString());
        assertEquals(1L, read(clicks));
        ad.performClick();
        assertEquals(2L, read(clicks));
    }

    @Test
    public void backOnCardsLaunchesTheReviewFlow() {
        // AdsHandler.reviewManager is static and already a FakeReviewManager here. The test waits
        // for reviewInfo, then wraps the fake to record each launch, and restores the fake in
        // finally.
        ReviewManager wired = AdsHandler.reviewManager;
        assertTrue(wired instanceof FakeReviewManager);
        assertTrue(idleUntil(() -> AdsHandler.reviewInfo != null));
        List<Task<Void>> flows = new ArrayList<>();
        AdsHandler.reviewManager = new ReviewManager() {
            @Override
            public Task<Void> launchReviewFlow(Activity activity, ReviewInfo info) {
                flows.add(wired.launchReviewFlow(activity, info));
                return flows.get(0);
            }

            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return wired.requestReviewFlow();
            }
        };
        try {
            CardsActivity activity = startCards();
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
            // Pressing back finishes the activity and launches the review flow exactly once, and
            // the fake's task succeeds.
            assertEquals(1, flows.size());
            assertTrue(flows.get(0).isSuccessful());
        } finally {
            AdsHandler.reviewManager = wired;
        }
    }

    private static Object read(DatabaseReference ref) {
        // Slot 0 holds the value and slot 1 marks that the read finished, so a stored null is told
        // apart from no answer yet. A cancelled read leaves the marker unset, and the assertion
        // fails.
        Object[] value = new Object[2];
        ref.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                value[1] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        assertTrue(idleUntil(() -> value[1] != null));
        return value[0];
    }
}
