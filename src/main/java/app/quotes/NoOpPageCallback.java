/*
 * A page-change callback whose three overrides all have empty bodies, so registering it makes a
 * ViewPager2 react to no selection, scroll or state change.
 */
package app.quotes;

import androidx.viewpager2.widget.ViewPager2;

public final class NoOpPageCallback extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void onPageSelected(int position) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }
}
