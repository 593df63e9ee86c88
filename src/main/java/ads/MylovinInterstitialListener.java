/*
 * Listens to an interstitial that loadInterstitial created to replace a cached ad that was not
 * ready. Load results only clear the network's loading flag. When the ad is hidden, it is
 * destroyed, a reload is requested and the stored callback hears true. A failed display reports
 * false. Either end of a show clears the network's callback, so a later event for the same show
 * finds none.
 */
package ads;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import callbacks.AdCallback;
import kotlin.jvm.internal.Intrinsics;
import logging.AdLogger;

public final class MylovinInterstitialListener implements MaxAdListener {
    public final Activity activity;
    public final AppLovinAdNetwork adNetwork;
    /** The ad this listener is set on, which the network's field may no longer hold once shown. */
    public final MaxInterstitialAd interstitialAd;

    public MylovinInterstitialListener(Activity activity, AppLovinAdNetwork adNetwork, MaxInterstitialAd interstitialAd) {
        this.activity = activity;
        this.adNetwork = adNetwork;
        this.interstitialAd = interstitialAd;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        System.out.println("Tobin mylovin interstitialAd onAdLoaded");
        AdLogger.log(this.activity, " mylovin interstitialAd onAdLoaded");
        this.adNetwork.loading = false;
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // The shown ad is destroyed; reloadAd keeps the replacement the show path requested.
        MaxInterstitialAd maxInterstitialAd = this.interstitialAd;
        Intrinsics.checkNotNull(maxInterstitialAd);
        maxInterstitialAd.destroy();
        // reloadAd runs before the callback, so the next request is already under way when the
        // caller learns the ad finished.
        this.adNetwork.reloadAd(this.activity);
        AdCallback mcallback = this.adNetwork.callback;
        if (mcallback != null) {
            // true marks an ad that was shown and then closed. The name passed along is derived
            // from the network's adNetworkType.
            mcallback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(this.adNetwork.adNetworkType), true);
        }
        this.adNetwork.callback = null;
        System.out.println("Tobin mylovin interstitialAd onAdHidden");
        AdLogger.log(this.activity, " mylovin interstitialAd onAdHidden");
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        System.out.println("Tobin mylovin interstitialAd onAdLoadFailed");
        AdLogger.log(this.activity, " mylovin interstitialAd onAdLoadFailed");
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
