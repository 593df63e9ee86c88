// Stand-in for Google Mobile Ads' AdListener (com.google.android.gms:play-services-ads, not served).
package com.google.android.gms.ads;

/**
 * The real class also has onAdClicked and onAdClosed.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdImpression() {
    }

    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }
}
