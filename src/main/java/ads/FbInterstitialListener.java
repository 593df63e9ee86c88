/*
 * Handles an ad that loadFullScreen created when the fullscreen slot was empty. On dismissal it
 * reports true to the owner's fullScreenCallback, clears that field and reloads through the owner.
 * All other events are only printed.
 */
package ads;

import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

public final class FbInterstitialListener implements InterstitialAdListener {
    public FbInterstitialListener(Context context, FacebookInterstitialNetwork facebookInterstitialNetwork) {
        this.owner = facebookInterstitialNetwork;
        this.context = context;
    }

    public final FacebookInterstitialNetwork owner;

    public final Context context;

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        System.out.println("Jordan fb mInterstitialAd onInterstitialDisplayed");
    }


    @Override
    public void onInterstitialDismissed(Ad ad) {
        // Reads and clears the owner's shared field, so a dismissal completes the pending
        // fullscreen call at most once.
        if (owner.fullScreenCallback != null) {
            owner.fullScreenCallback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(owner.networkType), true);
            owner.fullScreenCallback = null;
        }
        // Refills the slot. The dismissed ad is still stored, so loadFullScreen keeps it if it
        // still reports loaded.
        owner.loadFullScreen(context);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Only printed. The ad stays in the slot until a later loadFullScreen call finds it
        // unloaded and replaces it.
        System.out.println("Jordan fb mInterstitialAd onError " + adError.getErrorMessage());
    }

    @Override
    public void onAdLoaded(Ad ad) {
        System.out.println("Jordan fb mInterstitialAd onAdLoaded ");
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        System.out.println("Jordan fb mInterstitialAd onLoggingImpression");
    }
}
