/*
 * Starts GifActivity for one category once the interstitial flow calls back. It passes the
 * position plus that category's theme color, name and GIF URL list.
 */
package app.ui.click;

import android.content.Intent;

import com.zalralix.dailywishesgreeings.activity.GifActivity;

import callbacks.AdCallback;

public final class GifActivityCallback implements AdCallback {
    public final CategoryClickListener listener;

    @Override
    public final void onAdFinished(String network, boolean shown) {
        Intent intent = new Intent(listener.adapter.activity, GifActivity.class);
        intent.putExtra("posi", listener.position)
                .putExtra("isFromFav",false)
                .putExtra("theme_col", listener.adapter.categories.get(listener.position).getThemeItems().getColor())
                .putExtra("name", listener.adapter.categories.get(listener.position).getName())
                .putStringArrayListExtra(
                        "giflist", listener.adapter.categories.get(listener.position).getGifs()
                );
        listener.adapter.activity.startActivity(intent);
    }
    public GifActivityCallback(CategoryClickListener categoryClickListener) {
        this.listener = categoryClickListener;
    }
}
