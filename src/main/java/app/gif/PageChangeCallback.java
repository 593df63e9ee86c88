package app.gif;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Every override is empty, so this callback reacts to no page event.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageSelected(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
