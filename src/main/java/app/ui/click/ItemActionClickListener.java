/*
 * One click listener shared by two adapters, chosen by mode. Mode 0 treats the adapter as a
 * FavoriteAdapter and opens the preview after an interstitial ad. Any other mode treats it as a
 * BackgroundImageAdapter and passes the position to that adapter's listener.
 */
package app.ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdUtils;

import tornero.BackgroundImageAdapter;

public final class ItemActionClickListener implements View.OnClickListener {
    public final int mode;
    public final RecyclerView.Adapter adapter;
    public final int position;

    @Override
    public final void onClick(View hView) {
        switch (mode) {
            case 0: {
                FavoriteAdapter favoriteAdapter = (FavoriteAdapter) adapter;
                int i = position;
                AdUtils.showInterstitialAd(favoriteAdapter.activity, new GifPreviewCallback(favoriteAdapter, i));
                break;
            }
            default: {
                // If the mode does not match the type of adapter passed in, this unchecked cast
                // throws ClassCastException.
                BackgroundImageAdapter backgroundImageAdapter = (BackgroundImageAdapter) adapter;
                int position = this.position;
                backgroundImageAdapter.listener.onItemClick(position);
                break;
            }
        }

    }

    public ItemActionClickListener(RecyclerView.Adapter adapter, int position,int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

}
