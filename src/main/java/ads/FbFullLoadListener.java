/*
 * Listens to a fullscreen Facebook interstitial that loadFullScreen created to replace an unloaded
 * one. On dismissal it reports true to the owner's pending fullScreenCallback, clears that field
 * and asks the owner for the next ad. Load results and errors are only printed and sent to
 * AdLogger.
 */
package ads;

import android.content.Context;

import logging.AdLogger;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FbFullLoadListener implements InterstitialAdListener {

    /**
     * Context used both for logging and for the reload after dismissal.
     */
    public final Context madCountry;
    public final FacebookInterstitialNetwork  owner;

    public FbFullLoadListener(Context context, FacebookInterstitialNetwork facebookInterstitialNetwork) {
        madCountry = context;
        owner = facebookInterstitialNetwork;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        System.out.println("Jordan fb mInterstitialAd onInterstitialDisplayed");
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The owner's field is read at dismissal time and cleared after use, so each pending
        // showAdWithCallback call is completed only once.
        if (owner.fullScreenCallback != null) {
            owner.fullScreenCallback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(owner.networkType), true);
            owner.fullScreenCallback = null;
        }
        System.out.println("Jordan fb mInterstitialAd onAdClosed");
        // mInterstitialAd is not cleared here, so loadFullScreen replaces it only if it no longer
        // reports loaded.
        owner.loadFullScreen(madCountry);
    }

    @Override
    public void onError(Ad ad, AdError adError) {

        // adError is null-checked, so a missing error logs null instead of throwing.
        System.out.println("Jordan onError fb mInterstitialAd " + (adError != null ? adError.getErrorMessage() : null));
        AdLogger.log(madCountry, " fb mInterstitialAd onAdLoaded " + (adError != null ? adError.getErrorMessage() : null));

    }

    @Override
    public void onAdLoaded(Ad ad) {
        System.out.println("Jordan fb mInterstitialAd onAdLoaded");
        AdLogger.log(madCountry, " fb mInterstitialAd onAdLoaded ");

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {
        System.out.println("Jordan fb mInterstitialAd onLoggingImpression");
    }

}
