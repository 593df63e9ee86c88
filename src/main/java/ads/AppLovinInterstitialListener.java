package ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import callbacks.AdCallback;
import kotlin.jvm.internal.Intrinsics;
import logging.AdLogger;

/**
 * Attached to the first interstitial request in loadInterstitial. Dismissal handling matches
 * MylovinInterstitialListener.
 */
public final class AppLovinInterstitialListener implements MaxAdListener {
    public final Activity activity;
    public final AppLovinAdNetwork adNetwork;

    public AppLovinInterstitialListener(Activity activity, final AppLovinAdNetwork adNetwork) {
        this.activity = activity;
        this.adNetwork = adNetwork;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        System.out.println("Tobin applovin interstitialAd onAdLoaded");
        AdLogger.log(this.activity, " applovin interstitialAd onAdLoaded");
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // The dismissed ad is destroyed before reloadAd starts a replacement request for the same
        // field.
        MaxInterstitialAd maxInterstitialAd = this.adNetwork.interstitialAd;
        Intrinsics.checkNotNull(maxInterstitialAd);
        maxInterstitialAd.destroy();
        adNetwork.reloadAd(this.activity);
        System.out.println("Tobin applovin interstitialAd onAdHidden");
        AdLogger.log(this.activity, " applovin interstitialAd onAdHidden");
        // A dismissal reports true. The callback is then cleared so that one show produces one
        // report.
        AdCallback mcallback = this.adNetwork.callback;
        if (mcallback != null) {
            mcallback.onAdFinished(com.applovin.impl.mediation.ads.c_2.g(this.adNetwork.adNetworkType), true);
        }

        this.adNetwork.callback = null;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    /**
     * Failures are only logged. No stored callback is notified, so a pending show callback keeps
     * waiting for onAdHidden.
     */
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        System.out.println("Tobin applovin interstitialAd onAdLoadFailed");
        AdLogger.log(this.activity, " applovin interstitialAd onAdLoadFailed");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
