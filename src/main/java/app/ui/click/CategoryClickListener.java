/*
 * Opens a GIF category from its view-all button. A click shows an interstitial ad, and
 * GifActivityCallback then reads this listener's adapter and position to start the category
 * screen.
 */
package app.ui.click;

import android.view.View;

import app.ads2.AdUtils;

public final class CategoryClickListener implements View.OnClickListener {
    public final GifCategoryAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view) {
        AdUtils.showInterstitialAd(adapter.activity, new GifActivityCallback(this));
    }

    public CategoryClickListener(GifCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }



}
