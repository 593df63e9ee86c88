package app.ads;

import callbacks.AdCallback;

/**
 * Given to AdMob's showAdWithCallback by AdUtils after the loading dialog: a shown ad restarts the
 * "all" interval too, then the caller hears the result.
 */
public final class AdDismissListener implements AdCallback {
    public final LoadedAd loadedAd;
    public final AdCallback callback;

    public AdDismissListener(LoadedAd loadedAd, AdCallback callback) {
        this.loadedAd = loadedAd;
        this.callback = callback;
    }

    @Override
    public void onAdFinished(String network, boolean shown) {
        if (shown) {
            loadedAd.loadTime = System.currentTimeMillis();
        }
        callback.onAdFinished(network, shown);
    }
}
