/*
 * Shifts and shrinks ViewPager2 pages as they move away from the centre.
 */
package app.gif;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalralix.dailywishesgreeings.home.gif.GifActivity;

public final class ZoomPageTransformer implements ViewPager2.PageTransformer {
    public final float offset;

    public ZoomPageTransformer(float f) {
        this.offset = f;
    }

    @Override
    public final void transformPage(View view, float position) {
        int sharedIndex = GifActivity.sharedIndex;
        // position is 0 for the centred page and ±1 one page away. At position 1 the page shifts
        // by -offset and is scaled to 0.75 of its height.
        view.setTranslationX(-this.offset * position);
        view.setScaleY(1 - (Math.abs(position) * 0.25f));
    }
}
