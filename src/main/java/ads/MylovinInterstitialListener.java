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
 * Attached when loadInterstitial replaces an interstitial that was not ready.
 */
public final class MylovinInterstitialListener implements MaxAdListener {
    public final Activity activity;
    public final AppLovinAdNetwork adNetwork;

    public MylovinInterstitialListener(Activity activity, AppLovinAdNetwork adNetwork) {
        this.activity = activity;
        this.adNetwork = adNetwork;
    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        System.out.println("Tobin mylovin interstitialAd onAdLoaded");
        AdLogger.log(this.activity, " mylovin interstitialAd onAdLoaded");
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // The shown ad is destroyed before reloadAd. reloadAd still finds it in interstitialAd and
        // replaces it unless isReady is true.
        MaxInterstitialAd maxInterstitialAd = adNetwork.interstitialAd;
        Intrinsics.checkNotNull(maxInterstitialAd);
        maxInterstitialAd.destroy();
        this.adNetwork.reloadAd(this.activity);
        // The callback is read after reloadAd, which leaves the callback field unchanged. It
        // reports the dismissal as shown (true) and is then cleared, so it fires once.
        AdCallback mcallback = this.adNetwork.callback;
        if (mcallback != null) {
            mcallback.onAdFinished(com.applovin.impl.mediation.ads.c_2.g(this.adNetwork.adNetworkType), true);
        }
        this.adNetwork.callback = null;
        System.out.println("Tobin mylovin interstitialAd onAdHidden");
        AdLogger.log(this.activity, " mylovin interstitialAd onAdHidden");
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    /**
     * Failures are only logged. The next canShow, hasLoadedAd or show call requests again.
     */
    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        System.out.println("Tobin mylovin interstitialAd onAdLoadFailed");
        AdLogger.log(this.activity, " mylovin interstitialAd onAdLoadFailed");
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }
}
