/*
 * Page change callback whose three overrides all do nothing, so registering it changes no paging
 * behaviour.
 */
package app.cards;

import androidx.viewpager2.widget.ViewPager2;

public final class NoOpPageChangeListener extends ViewPager2.OnPageChangeCallback {

    @Override
    public final void onPageSelected(final int value) {
    }

    @Override
    public final void onPageScrolled(final int first, final float fraction, final int second) {
    }

    @Override
    public final void onPageScrollStateChanged(final int value) {
    }
}
