package app.gif;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Every override is empty, so this callback reacts to no page event.
 */
public final class PageChangeCallback extends ViewPager2.e_2 {
    @Override
    public final void a(int i) {
    }

    @Override
    public final void b(float f, int i, int i2) {
    }

    @Override
    public final void c(int i) {
    }
}
