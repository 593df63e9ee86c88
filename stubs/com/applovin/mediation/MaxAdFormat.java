// Stand-in for AppLovin MAX's MaxAdFormat (com.applovin:applovin-sdk).
package com.applovin.mediation;

public class MaxAdFormat {
    /**
     * Only MREC exists here; the real class also has BANNER, INTERSTITIAL and others.
     */
    public static final MaxAdFormat MREC = new MaxAdFormat("MREC");

    private final String displayName;

    private MaxAdFormat(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
