// Stand-in for Audience Network's AdSize (com.facebook.android:audience-network-sdk).
package com.facebook.ads;

/**
 * Only one size exists here; the real class adds banner sizes.
 */
public class AdSize {
    /** Full width, 250 dp high. */
    public static final AdSize RECTANGLE_HEIGHT_250 = new AdSize(-1, 250);

    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
