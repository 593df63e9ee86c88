/*
 * Shows sticker images in a RecyclerView for the card editor. Each row inflates stickeritem, Glide
 * loads the sticker's image into it on bind, and a tap passes the tapped ImageView to the
 * listener. Holders are wired once at creation; binding only swaps the image.
 */
package tornero;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import java.util.List;

import app.ads2.ViewClickListener;
import app.card.listeners.StickerPlacementClickListener;
import models.StickerItem;

/**
 * Lists the sticker images. A tap hands the tapped image view to the listener.
 */
public final class StickerAdapter extends RecyclerView.Adapter<StickerAdapter.StickerViewHolder> {
    public final List<StickerItem> stickers;
    public final CreateCardActivity activity;
    public final ViewClickListener listener;

    public StickerAdapter(List<StickerItem> stickers, CreateCardActivity activity, StickerPlacementClickListener listener) {
        this.stickers = stickers;
        this.activity = activity;
        this.listener = listener;
    }

    public static final class StickerViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public StickerViewHolder(View view, ViewClickListener listener) {
            super(view);
            this.image = view.findViewById(R.id.stickerimageview);
            // The listener sits on the image view rather than the row, so onClick receives that
            // ImageView, and the method reference passes it on unchanged.
            image.setOnClickListener(listener::onClick);
        }
    }

    @Override
    public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stickeritem, parent, false);
        return new StickerViewHolder(view, this.listener);
    }

    @Override
    public void onBindViewHolder(StickerViewHolder holder, int position) {
        // Glide ties the load to the activity's lifecycle and shows the loading drawable until the
        // image arrives. Loading into a recycled holder's view replaces that view's earlier
        // request.
        Glide.with(activity).load(stickers.get(position).image).placeholder(R.drawable.loading).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return stickers.size();
    }
}
