/*
 * One listener object serves both the tap and the long press of a saved grid cell, sharing the
 * adapter, the cell's holder and its data item. The footer's visibility in SavedGifsActivity acts
 * as the shared mode flag: the long press turns it on, and the tap reads it to choose between
 * toggling and previewing.
 */
package app.ui.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.activity.SavedGifsActivity;
import com.zalralix.dailywishesgreeings.model.SavedImagesData;

import app.ads2.AdUtils;

/**
 * Saved grid item. A long press starts selecting: it selects the item and shows the footer. While
 * the footer shows, a tap toggles the item's selection; otherwise a tap shows an interstitial and
 * then SavedCardPreviewCallback opens the preview.
 */
public final class SavedImageClickListener implements View.OnClickListener, View.OnLongClickListener {
    public final SavedImagesAdapter adapter;
    public final RecyclerView.ViewHolder holder;
    public final SavedImagesData savedImage;

    public SavedImageClickListener(SavedImagesAdapter adapter, RecyclerView.ViewHolder holder, SavedImagesData savedImage) {
        this.adapter = adapter;
        this.holder = holder;
        this.savedImage = savedImage;
    }

    @Override
    public final void onClick(View view) {
        // The cast needs adapter.activity to be a SavedGifsActivity; any other activity throws
        // ClassCastException here.
        if (((SavedGifsActivity) adapter.activity).footer.getVisibility() == View.VISIBLE) {
            savedImage.setSelected(!savedImage.isSelected());
            // The position is read at tap time rather than kept, so the redraw hits the row's
            // current place.
            adapter.notifyItemChanged(holder.getAdapterPosition());
        } else {
            AdUtils.showInterstitialAd(adapter.activity, new SavedCardPreviewCallback(adapter, view, savedImage));
        }
    }

    @Override
    public final boolean onLongClick(View view) {
        ((SavedGifsActivity) adapter.activity).footer.setVisibility(View.VISIBLE);
        savedImage.setSelected(true);
        adapter.notifyItemChanged(holder.getAdapterPosition());
        // Returning true consumes the long press, so no tap is delivered after it.
        return true;
    }
}
