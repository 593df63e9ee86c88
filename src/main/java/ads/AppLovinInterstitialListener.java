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
    /** The ad this listener is set on, which the network's field may no longer hold once shown. */
    public final MaxInterstitialAd interstitialAd;

    public AppLovinInterstitialListener(Activity activity, final AppLovinAdNetwork adNetwork, MaxInterstitialAd interstitialAd) {
        this.activity = activity;
        this.adNetwork = adNetwork;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        System.out.println("Tobin applovin interstitialAd onAdLoaded");
        AdLogger.log(this.activity, " applovin interstitialAd onAdLoaded");
        this.adNetwork.loading = false;
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // The dismissed ad is destroyed; reloadAd keeps the replacement the show path requested.
        MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
        Intrinsics.checkNotNull(maxInterstitialAd);
        maxInterstitialAd.destroy();
        adNetwork.reloadAd(this.activity);
        System.out.println("Tobin applovin interstitialAd onAdHidden");
        AdLogger.log(this.activity, " applovin interstitialAd onAdHidden");
        // A dismissal reports true. The callback is then cleared so that one show produces one
        // report.
        AdCallback mcallback = this.adNetwork.callback;
        if (mcallback != null) {
            mcallback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(this.adNetwork.adNetworkType), true);
        }

        this.adNetwork.callback = null;
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    /**
     * Load failures are only logged; the next canShow, hasLoadedAd or show call requests again.
     */
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        System.out.println("Tobin applovin interstitialAd onAdLoadFailed");
        AdLogger.log(this.activity, " applovin interstitialAd onAdLoadFailed");
        this.adNetwork.loading = false;
    }

    /** A failed show reports false to the stored callback, which is then cleared. */
    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        AdCallback mcallback = this.adNetwork.callback;
        if (mcallback != null) {
            mcallback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(this.adNetwork.adNetworkType), false);
        }
        this.adNetwork.callback = null;
    }
}
