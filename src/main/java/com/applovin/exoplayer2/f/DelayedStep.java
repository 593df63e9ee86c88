/*
 * One Runnable type covers two unrelated steps, and mode selects which cast is made. target must
 * therefore be a QuotesActivity for mode 1 and a SplashActivityRelease for mode 2, or the cast
 * throws ClassCastException. Any other mode does nothing.
 */
package com.applovin.exoplayer2.f;

import com.zalralix.dailywishesgreeings.home.quotes.QuotesActivity;
import com.zalralix.dailywishesgreeings.splash.SplashActivityRelease;

/**
 * The app's delayed steps, by mode. Mode 1: the quote pager's jump to its start page. Mode 2:
 * the splash's next step (the entry ad, then home).
 */
public final class DelayedStep implements Runnable {
    public final Object target;
    public final int mode;

    public DelayedStep(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1: {
                // The quote pager opens at the quote tapped in the list.
                QuotesActivity quotesActivity = (QuotesActivity) target;
                // false makes the jump immediate, with no smooth scroll.
                quotesActivity.getBinding().viewPager.setCurrentItem(quotesActivity.quotePosition, false);
                break;
            }
            case 2:
                ((SplashActivityRelease) target).showSplashAd();
                break;
            default:
                break;
        }
    }
}
