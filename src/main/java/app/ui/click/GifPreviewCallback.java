/*
 * After the interstitial ad, opens GifPreview on a tapped favorite. It passes the whole favorites
 * list and the tapped index, so the preview starts at that item and can page through the rest. It
 * also passes the adapter's stored mode, theme color and category.
 */
package app.ui.click;

import android.app.Activity;
import android.content.Intent;

import com.zalralix.dailywishesgreeings.preview.GifPreview;

import callbacks.AdCallback;

public final class GifPreviewCallback implements AdCallback {
    public final FavoriteAdapter adapter;
    public final int index;

    @Override
    public final void onAdFinished(String network, boolean shown) {
        Activity activity = adapter.activity;
        final Intent intent = new Intent(activity, GifPreview.class);
        String tappedGif = adapter.favorites.get(index);
        // "isfromSaved" is always false on this path, and "name" is always the fixed title
        // "Favorite".
        intent.putExtra("name", "Favorite").putStringArrayListExtra("list", adapter.favorites).putExtra("isfromSaved", false).putExtra("isFromFav", adapter.isFavoriteMode).putExtra("theme_col", adapter.themeColor).putExtra("index", this.index).putExtra("cat", adapter.category);
        adapter.activity.startActivity(intent);
    }

    public GifPreviewCallback(FavoriteAdapter favoriteAdapter, int index) {
        this.adapter = favoriteAdapter;
        this.index = index;
    }

}
