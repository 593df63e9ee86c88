package app.cards;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Page-change callback whose three methods all do nothing.
 */
public final class NoOpPageChangeListener extends ViewPager2.OnPageChangeCallback {

    @Override
    public final void a(final int value) {
    }

    @Override
    public final void b(final float fraction, final int first, final int second) {
    }

    @Override
    public final void c(final int value) {
    }
}
