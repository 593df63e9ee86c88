/*
 * Shows saved images from their file paths in gif_row cells, and gives selected items a blue card
 * background. Each cell gets two separate SavedImageClickListener instances, one for taps and one
 * for long presses. Both hold this adapter, the holder and the item.
 */
package app.ui.click;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.model.SavedImagesData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import java.util.ArrayList;

public final class SavedImagesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * Selection state is stored on each SavedImagesData, not in the adapter, so every rebind shows
     * the current state.
     */
    public ArrayList<SavedImagesData> images;

    public static final class SavedImageViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public CardView cardView;

        public SavedImageViewHolder(View view) {
            super(view);
            this.image = view.findViewById(R.id.iv);
            this.cardView = view.findViewById(R.id.cv);
        }
    }
    public SavedImagesAdapter(Activity activity, ArrayList<SavedImagesData> images) {
        this.activity = activity;
        this.images = images;
    }
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder hViewHolder, int i) {
        SavedImageViewHolder holder = (SavedImageViewHolder) hViewHolder;
        SavedImagesData savedImagesData = this.images.get(i);
        RequestBuilder load = Glide.with(holder.image.getContext()).load(savedImagesData.getfPath());
        // Shows the loading drawable until Glide finishes loading the file.
        RequestBuilder placeholder = (RequestBuilder) load.placeholder(R.drawable.loading);
        placeholder.into(holder.image);
        // Both branches set a color because views are recycled. Without the white branch, a cell
        // reused from a selected item would stay blue.
        if (savedImagesData.isSelected()) {
            holder.cardView.setBackgroundColor(holder.itemView.getContext().getResources().getColor(R.color.blue));
        } else {
            holder.cardView.setBackgroundColor(Color.WHITE);
        }
        // The same class is used for both click and long click, so it must implement both listener
        // interfaces. Each registration gets its own instance.
        holder.image.setOnClickListener(new SavedImageClickListener(this, hViewHolder, savedImagesData));
        holder.image.setOnLongClickListener(new SavedImageClickListener(this, hViewHolder, savedImagesData));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SavedImageViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gif_row, viewGroup, false));
    }

    @Override
    public final int getItemCount() {
        return this.images.size();
    }

}
