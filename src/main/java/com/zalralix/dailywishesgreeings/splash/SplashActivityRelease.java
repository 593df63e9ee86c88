/*
 * Splash screen that starts ad configuration and preloading, then fetches content and stores it
 * under "data" in default shared preferences. If content was saved on an earlier run, a
 * DelayedStep is posted for seven seconds later and network errors are only logged. Otherwise the
 * screen waits for the fetch: a failure shows a retry/exit dialog, and a success shows the entry
 * interstitial. showSplashAd first clears the handler's pending posts. It then shows the first
 * interstitial network that is ready, or goes straight to HomeActivity through the shared
 * callback.
 */
package com.zalralix.dailywishesgreeings.splash;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.applovin.exoplayer2.f.DelayedStep;
import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.HomeActivity;

import java.nio.charset.Charset;

import app.ads.AdsHandler;
import app.ads.LoadedAd;
import ads.AdNetwork;
import ads.PlacementConfig;
import callbacks.AdCallback;
import base.BaseActivity;
import dialogs.ExitClickListener;
import dialogs.RetryClickListener;
import app.ads2.AdConfigParser;
import app.ads2.AdUtils;
import utils.ApiClient;

public final class SplashActivityRelease extends BaseActivity implements ApiClient.ResponseListener {
    public Handler handler;
    public String savedData;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // This response goes to an AdConfigParser, not to this activity, so it never reaches
        // onError or onSuccess here.
        ApiClient.getInstance().request(getString(R.string.enable_disable_splash_url), new AdConfigParser());
        AdsHandler.fetchAdConfig(this);
        // The networks are built by now; their entry ads load while the splash waits.
        for (AdNetwork network : AdsHandler.adList) {
            network.preloadAd(this);
        }
        View view = this.findViewById(R.id.adsContainer);
        AdUtils.loadBannerAd(this, (ViewGroup) view);
        this.handler = new Handler(Looper.getMainLooper());
        String savedData = PreferenceManager.getDefaultSharedPreferences(this).getString("data", "");
        this.savedData = savedData;
        // savedData is captured once here, and both onError and onSuccess test this copy, not the
        // value onSuccess writes later.
        if (savedData.length() > 0) {
            // The step is posted only when saved data exists; showSplashAd removes it if it runs
            // first.
            handler.postDelayed(new DelayedStep(this,2), 7000);
        }

        ApiClient.getInstance().request("https://content.example/json+file/good+morning+message+image.json", this);
    }

    @Override
    public void onError(String error) {
        String logLine = "in Splash" + error;
        System.out.println(logLine);
        // With saved data the error is only logged, and the posted DelayedStep is left to
        // continue.
        Boolean isEmpty = this.savedData.length() == 0;
        if (isEmpty) {
            AlertDialog.Builder alertBuilder = new AlertDialog.Builder(this);
            alertBuilder.setTitle("Alert");
            alertBuilder.setMessage(error);
            RetryClickListener retryListener = new RetryClickListener(this);
            alertBuilder.setPositiveButton("Retry", retryListener);
            ExitClickListener exitListener = new ExitClickListener(this);
            alertBuilder.setNegativeButton("Exit", exitListener);
            alertBuilder.create().show();
        }

    }

    @Override
    public void onSuccess(String response) {
        // Re-encoding each char as one ISO-8859-1 byte and decoding those bytes as UTF-8 recovers
        // text whose UTF-8 bytes were read one per char: "Ã©" becomes the bytes C3 A9, which
        // decode to "é".
        Charset latin1 = Charset.forName("ISO-8859-1");
        byte[] bytes = response.getBytes(latin1);
        Charset utf8 = Charset.forName("UTF-8");
        String decoded = new String(bytes, utf8);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(this).edit();
        editor.putString("data", decoded);
        // commit writes synchronously, so the new data is stored before the ad or the home screen
        // starts.
        editor.commit();
        Boolean isEmpty = this.savedData.length() == 0;
        // On a first run this is the only route onward; with saved data the posted DelayedStep is
        // left to continue.
        if (isEmpty) {
            this.showSplashAd();
        }

    }

    public final void showSplashAd() {
        if (this.handler != null) {
            // Passing null removes every pending post, including the DelayedStep from onCreate, so
            // the flow cannot advance a second time from here.
            this.handler.removeCallbacksAndMessages(null);
        }

        // Every path that reaches onAdFinished opens HomeActivity and finishes the splash.
        AdCallback adCallback = new AdCallback() {
            @Override
            public final void onAdFinished(String which, boolean isCompleted) {
                Intent intent = new Intent(SplashActivityRelease.this, HomeActivity.class);
                startActivity(intent);
                finish();
            }
        };
        AdNetwork ad = null;
        if (AdUtils.entryAdsEnabled) {
            LoadedAd interstitialAds = AdsHandler.interstitialAds;
            if (interstitialAds != null) {
                PlacementConfig config = interstitialAds.config;
                // Only iteration mode 1 walks the priority list; any other mode leaves ad null and
                // goes straight to HomeActivity.
                if (config.adIterationMode == 1) {

                    int size = config.priority.size();
                    // pick the first network in priority order that can show an ad
                    for (int i = 1; i <= size; i++) {
                        // Entries are fetched by the numbers 1 to size in turn; a null entry gives
                        // canShow null and is passed over.
                        AdNetwork candidate = interstitialAds.config.priority.get(i);
                        Boolean canShow;
                        if (candidate != null) {
                            canShow = candidate.canShow(this);
                        } else {
                            canShow = null;
                        }

                        Log.d("splash_ads", "ads loop " + i + " " + canShow);
                        if (canShow != null && canShow) {
                            ad = candidate;
                            break;
                        }
                    }
                }

                // "NA" marks that no network was picked or no interstitial config exists, and "0"
                // marks that entry ads are disabled; the callback ignores both values and opens
                // HomeActivity.
                if (ad == null) {
                    adCallback.onAdFinished("NA", false);
                } else {
                    String logLine = "Dev selected ad network " + com.applovin.impl.mediation.ads.AdNetworkNames.logName(ad.getAdNetworkType());
                    System.out.println(logLine);
                    ad.showAd(this, adCallback);
                }
            } else {
                adCallback.onAdFinished("NA", false);
            }
        } else {
            adCallback.onAdFinished("0", false);
        }

    }
}
