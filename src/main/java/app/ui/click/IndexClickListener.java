/*
 * Reports a thumbnail tap to the adapter's listener with the tapped view, the item at the stored
 * index and that index.
 */
package app.ui.click;

import android.view.View;

import app.home.ui.CategoryAdapter;

/**
 * Thumbnail click in CategoryAdapter (mode 1): hands the tapped GIF and its position to the
 * adapter's listener.
 */
public final class IndexClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int position;
    public final int mode;

    public IndexClickListener(CategoryAdapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        // position is fixed when the listener is built, so it must still point at the same entry
        // of items when the tap comes.
        adapter.listener.onCatClick(view, adapter.items.get(position), position);
    }
}
