/*
 * Keeps the carousel's indicator dots in step with the ViewPager2 page. On each selection it
 * resets the home activity's first dotCount dots to the inactive drawable, then gives the selected
 * position's dot the active drawable. The dots and their count are set up by PopularCallback.
 */
package com.zalralix.dailywishesgreeings.home;

import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.zalralix.dailywishesgreeings.R;

import kotlin.jvm.internal.Intrinsics;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final HomeActivity homeActivity;

    public PageChangeListener(HomeActivity homeActivity) {
        this.homeActivity = homeActivity;
    }

    @Override
    public final void onPageSelected(int position) {
        // Every dot is reset before the highlight is applied, so the previously active dot is
        // cleared without remembering which one it was.
        for (int i = 0; i < this.homeActivity.dotCount; i++) {
            HomeActivity homeActivity = this.homeActivity;
            ImageView[] dots = homeActivity.slidingImageDots;
            if (dots != null) {
                ImageView dot = dots[i];
                if (dot != null) {
                    dot.setImageDrawable(ContextCompat.getDrawable(homeActivity.getApplicationContext(), R.drawable.non_active_dot));
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("slidingImageDots");
                throw null;
            }
        }
        ImageView[] activeDots = this.homeActivity.slidingImageDots;
        if (activeDots != null) {
            // The position indexes the dot array directly, so page 2 lights the third dot.
            ImageView activeDot = activeDots[position];
            if (activeDot != null) {
                activeDot.setImageDrawable(ContextCompat.getDrawable(this.homeActivity.getApplicationContext(), R.drawable.active_dot));
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("slidingImageDots");
        throw null;
    }
}
