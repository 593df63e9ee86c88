/*
 * All behaviour is inherited from AdShowCallback: a shown result stamps loadedAd.loadTime, then
 * the result goes on to the caller's callback.
 */
package app.ads;

import callbacks.AdCallback;

/**
 * Given to AdMob's showAdWithCallback by AdUtils after the loading dialog: a shown ad restarts the
 * "all" interval too, then the caller hears the result.
 */
public final class AdDismissListener extends AdShowCallback {
    public AdDismissListener(LoadedAd loadedAd, AdCallback callback) {
        super(loadedAd, callback);
    }
}
