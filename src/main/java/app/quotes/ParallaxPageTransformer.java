/*
 * Shifts and shrinks each ViewPager2 page by its position relative to the centred page, setting
 * translationX to -offset * position.
 */
package app.quotes;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.zalralix.dailywishesgreeings.home.quotes.QuotesActivity;

public final class ParallaxPageTransformer implements ViewPager2.PageTransformer {
    public final float offset;

    public ParallaxPageTransformer(float offset) {
        this.offset = offset;
    }

    @Override
    public final void transformPage(View page, float position) {
        float offset = this.offset;
        int classInit = QuotesActivity.CLASS_INIT;
        page.setTranslationX((-offset) * position);
        // A neighbour at position 1 gets scaleY 0.75, and one at -0.5 gets 0.875, while the
        // centred page at 0 keeps its full height.
        page.setScaleY(1.0F - (Math.abs(position) * 0.25f));
    }
}
