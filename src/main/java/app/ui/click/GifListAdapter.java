/*
 * Lists GIF addresses as rows, each loaded into an image view, and gives each row two buttons
 * whose click listeners receive this adapter and the row's index.
 */
package app.ui.click;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdUtils;

import com.zalralix.dailywishesgreeings.R;

import java.util.ArrayList;

/**
 * The GIF preview list: each row shows a GIF with an add-to-favourites button and a button that
 * removes it from the favourites (favourite mode) or asks to delete it.
 */
public final class GifListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Filled by the caller; getItemCount and bind both read it, so changes need a notify call.
     */
    public ArrayList<String> gifs = new ArrayList<>();
    public boolean isFavoriteMode;

    public static final class GifViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView favoriteButton;
        public TextView removeButton;

        public GifViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv);
            this.favoriteButton = view.findViewById(R.id.fav_btn);
            this.removeButton = view.findViewById(R.id.remove_btn);
        }
    }

    public GifListAdapter(boolean isFavoriteMode, Activity activity) {
        this.isFavoriteMode = isFavoriteMode;
        this.activity = activity;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder hViewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever returns a GifViewHolder.
        GifViewHolder holder = (GifViewHolder) hViewHolder;
        AdUtils.loadImage(holder.image, gifs.get(i));
        // New listeners are made on every bind with the index i fixed at that moment; after gifs
        // changes, rows must be rebound or a click acts on the entry that used to sit there.
        holder.favoriteButton.setOnClickListener(new AddFavoriteClickListener(this, i));
        holder.removeButton.setOnClickListener(new FavoriteToggleClickListener(this, i));
    }

    @Override
    public final int getItemCount() {
        return gifs.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new GifViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gif_list_row, viewGroup, false));
    }
}
