/*
 * Each mode casts target to its own activity, so a step posted with the wrong target throws
 * ClassCastException; any other mode does nothing.
 */
package androidx.activity;

import androidx.viewpager2.widget.ViewPager2;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.HomeActivity;
import com.zalralix.dailywishesgreeings.home.gif.GifActivity;

/**
 * The app's posted steps, by mode. Mode 1: the home carousel's auto-advance to the next page,
 * back to the first after the last dot. Mode 2: the GIF pager's jump to its start page.
 */
public final class PostedStep implements Runnable {
    public final Object target;
    public final int mode;

    public PostedStep(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        switch (mode) {
            case 1:
                HomeActivity home = (HomeActivity) target;
                // Pre-increment, then wrap: with 4 dots, index 3 becomes 4, equals dotCount and
                // resets to 0, so the pager scrolls, animated, from the last page back to the
                // first.
                if (++home.currentIndex == home.dotCount) {
                    home.currentIndex = 0;
                }
                ((ViewPager2) home.findViewById(R.id.pager)).setCurrentItem(home.currentIndex, true);
                break;
            case 2: {
                // The GIF pager opens at the GIF tapped in the list.
                GifActivity gifActivity = (GifActivity) target;
                ((ViewPager2) gifActivity.getBinding().viewPager).setCurrentItem(gifActivity.currentPosition, false);
                break;
            }
            default:
                break;
        }
    }
}
