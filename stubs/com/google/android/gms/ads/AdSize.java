// Stand-in for Google Mobile Ads' AdSize (com.google.android.gms:play-services-ads, not served).
package com.google.android.gms.ads;

/**
 * There are no getters and only MEDIUM_RECTANGLE; the real class adds BANNER and others.
 */
public final class AdSize {
    /** 300 x 250 dp. */
    public static final AdSize MEDIUM_RECTANGLE = new AdSize(300, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
