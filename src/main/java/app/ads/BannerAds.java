/*
 * ShowBannerBlock reads config.priority, a map from rank to network, each time a banner is shown.
 */
package app.ads;

import ads.PlacementConfig;

/**
 * The banner placement: its networks by priority.
 */
public final class BannerAds {
    public PlacementConfig config;

    public BannerAds(PlacementConfig config) {
        this.config = config;
    }
}
