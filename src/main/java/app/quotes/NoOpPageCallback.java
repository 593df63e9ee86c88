package app.quotes;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Ignores every page event, so registering it changes nothing.
 */
public final class NoOpPageCallback extends ViewPager2.OnPageChangeCallback {
    @Override
    public final void a(int position) {
    }

    @Override
    public final void b(float positionOffset, int positionOffsetPixels, int position) {
    }

    @Override
    public final void c(int state) {
    }
}
