/*
 * Runs SplashActivityRelease against the content server whose URL is in the ContentServer.PROPERTY
 * system property, with and without the "data" preference cached. The AdUtils flags and
 * AdsHandler.interstitialAds are static and outlive a test. So each test sets what it needs, and
 * the After method restores the server URL and turns both flags off. A first start fetches flags,
 * ad priority and content, then opens HomeActivity. A cached start shows a banner and moves on
 * after seven seconds. An offline first start shows an alert whose positive button retries and
 * whose negative button finishes the splash.
 */
package com.zalralix.dailywishesgreeings.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.HomeActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import app.ads.AdsHandler;
import app.ads.LoadedAd;
import app.ads2.AdUtils;
import contentserver.ContentServer;
import prefs.PreferenceHelper;
import support.AppTestSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** S1, S2: the splash with and without cached content, and offline. */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest extends AppTestSupport {
    private SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * peek leaves the intent recorded, so the condition can be polled repeatedly without consuming
     * it.
     */
    private static boolean opensHome(SplashActivityRelease splash) {
        Intent next = shadowOf(splash).peekNextStartedActivity();
        return next != null && HomeActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @After
    public void serverBack() {
        System.setProperty(ContentServer.PROPERTY, ContentServer.start().url());
        AdUtils.entryAdsEnabled = false;
        AdUtils.exitAdsEnabled = false;
    }

    @Test
    public void firstStartStoresFlagsConfigAndContentThenOpensHome() throws Exception {
        // Removing "data" forces the first-start path, which fetches content before going home.
        prefs().edit().remove("data").commit();
        AdUtils.entryAdsEnabled = false;
        AdUtils.exitAdsEnabled = false;
        SplashActivityRelease splash = Robolectric.buildActivity(SplashActivityRelease.class).setup().get();
        assertTrue(idleUntil(() -> opensHome(splash)));
        assertTrue(splash.isFinishing());
        // Both flags were set false above and are true now, so they come from the fetched
        // configuration.
        assertTrue(AdUtils.entryAdsEnabled && AdUtils.exitAdsEnabled);
        // The ad priority is stored after home opens, so the test waits for it to contain "Admob".
        assertTrue(idleUntil(() -> PreferenceHelper.getPreferences(context).getString("priority", "").contains("Admob")));
        // The body comes as Latin-1 and is stored re-decoded: the UTF-8 file exactly ("é", "☀").
        String file = new String(Files.readAllBytes(new File(CONTENT).toPath()), StandardCharsets.UTF_8);
        // The cached string must equal the content file exactly, character for character.
        assertEquals(file, prefs().getString("data", null));
    }

    @Test
    public void firstStartWithNoInterstitialsYetStillOpensHome() {
        prefs().edit().remove("data").commit();
        AdUtils.entryAdsEnabled = true;
        LoadedAd loaded = AdsHandler.interstitialAds;
        // With entry ads on and no interstitial loaded, the splash must still reach home; the
        // previous value is restored in finally so later tests see it.
        AdsHandler.interstitialAds = null;
        try {
            SplashActivityRelease splash = Robolectric.buildActivity(SplashActivityRelease.class).setup().get();
            assertTrue(idleUntil(() -> opensHome(splash)));
        } finally {
            AdsHandler.interstitialAds = loaded;
        }
    }

    @Test
    public void cachedStartShowsBannerAndGoesOnAfterSevenSeconds() {
        AdUtils.entryAdsEnabled = true;
        AdUtils.exitAdsEnabled = false;
        SplashActivityRelease splash = Robolectric.buildActivity(SplashActivityRelease.class).setup().get();
        assertTrue(((ViewGroup) splash.findViewById(R.id.adsContainer)).getChildCount() > 0);
        assertTrue(idleUntil(() -> AdUtils.exitAdsEnabled));
        // After six seconds home must not be open yet; one more second passes the seven-second
        // mark.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(opensHome(splash));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(idleUntil(() -> opensHome(splash)));
    }

    @Test
    public void offlineFirstStartOffersRetryAndExit() {
        prefs().edit().remove("data").commit();
        AdUtils.entryAdsEnabled = false;
        // Port 1 on loopback leaves the fetch with nothing to connect to, so no content is stored
        // and the alert appears.
        System.setProperty(ContentServer.PROPERTY, "http://127.0.0.1:1");
        ActivityController<SplashActivityRelease> controller = Robolectric.buildActivity(SplashActivityRelease.class).setup();
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        assertNull(prefs().getString("data", null));

        // Retry with the server back: the splash starts again and this time gets through.
        System.setProperty(ContentServer.PROPERTY, ContentServer.start().url());
        // The retry is observed on the activity the controller already holds, which must store
        // content and open home.
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(idleUntil(() -> prefs().getString("data", null) != null));
        SplashActivityRelease retried = controller.get();
        assertTrue(idleUntil(() -> opensHome(retried)));

        System.setProperty(ContentServer.PROPERTY, "http://127.0.0.1:1");
        prefs().edit().remove("data").commit();
        SplashActivityRelease splash = Robolectric.buildActivity(SplashActivityRelease.class).setup().get();
        // getLatestDialog still returns the first alert until a new one is shown, so the test
        // waits for a different dialog.
        assertTrue(idleUntil(() -> ShadowDialog.getLatestDialog() != alert));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button must finish the splash.
        assertTrue(idleUntil(splash::isFinishing));
    }
}
