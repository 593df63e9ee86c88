/*
 * Sits between a network and the caller's AdCallback, so every show result passes through the one
 * LoadedAd that AdUtils checks.
 */
package app.ads;

import callbacks.AdCallback;

/**
 * Given to a network's showAdWithCallback by AdUtils: a shown ad restarts the "all" interval, then
 * the caller hears the result.
 */
public class AdShowCallback implements AdCallback {
    public final LoadedAd loadedAd;
    public final AdCallback callback;

    public AdShowCallback(LoadedAd loadedAd, AdCallback callback) {
        this.loadedAd = loadedAd;
        this.callback = callback;
    }

    @Override
    public void onAdFinished(String network, boolean shown) {
        // A failed show leaves loadTime alone, so the interval still counts from the last real
        // show.
        if (shown) {
            loadedAd.loadTime = System.currentTimeMillis();
        }
        callback.onAdFinished(network, shown);
    }
}
