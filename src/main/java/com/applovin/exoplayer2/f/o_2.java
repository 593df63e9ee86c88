package com.applovin.exoplayer2.f;

import com.zalralix.dailywishesgreeings.splash.SplashActivityRelease;

/**
 * The app's delayed steps, by mode. Mode 2: the splash's next step (the entry ad, then home).
 */
public final class o_2 implements Runnable {
    public final Object target;
    public final int mode;

    public o_2(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 2:
                ((SplashActivityRelease) target).showSplashAd();
                break;
            default:
                break;
        }
    }
}
