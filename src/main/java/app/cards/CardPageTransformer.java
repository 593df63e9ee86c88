/*
 * Gives ViewPager2 pages a coverflow look: each page shifts by pageOffset per unit of position and
 * loses a quarter of its height, so a neighbour at position 1 is 75% high.
 */
package app.cards;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class CardPageTransformer implements ViewPager2.PageTransformer {
    public final float pageOffset;

    // Pulls side pages towards the centre and shrinks them vertically
    @Override
    public final void transformPage(final View view, final float position) {
        view.setTranslationX(-pageOffset * position);
        view.setScaleY(1 - Math.abs(position) * 0.25f);
    }

    public CardPageTransformer(float pageOffset) {
        this.pageOffset = pageOffset;
    }
}
