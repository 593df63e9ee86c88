package app.ui.click;

import android.app.Activity;
import android.content.Intent;

import com.zalralix.dailywishesgreeings.preview.GifPreview;

import callbacks.AdCallback;

/**
 * After the ad, opens GifPreview with the whole favorites list and the tapped index, so the
 * preview starts at that item.
 */
public final class GifPreviewCallback implements AdCallback {
    public final FavoriteAdapter adapter;
    public final int i;

    @Override
    public final void onAdFinished(String str, boolean z) {
        Activity activity = adapter.activity;
        String str2 = "list";
        String str3 = "Favorite";
        boolean z2 = false;
        final Intent intent = new Intent(activity, GifPreview.class);
        String str4 = adapter.favorites.get(i);
        // "name" is always "Favorite" and "isfromSaved" is always false here. The list is passed
        // as the adapter's current ArrayList.
        intent.putExtra("name", str3).putStringArrayListExtra(str2, adapter.favorites).putExtra("isfromSaved", z2).putExtra("isFromFav", adapter.isFavoriteMode).putExtra("theme_col", adapter.themeColor).putExtra("index", this.i).putExtra("cat", adapter.category);
        adapter.activity.startActivity(intent);
    }

    public GifPreviewCallback(FavoriteAdapter favoriteAdapter, int i) {
        this.adapter = favoriteAdapter;
        this.i = i;
    }

}
