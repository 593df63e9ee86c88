/*
 * Both fields are mutable. AdShowCallback writes loadTime from System.currentTimeMillis whenever a
 * network reports a shown ad.
 */
package app.ads;

import ads.PlacementConfig;

/**
 * The interstitial placement: its networks by priority, and when a full-screen ad was last shown
 * (ms; 0 until then), which AdUtils holds against the "all" interval.
 */
public final class LoadedAd {
    public PlacementConfig config;
    public long loadTime;

    public LoadedAd(PlacementConfig config) {
        this.config = config;
    }
}
