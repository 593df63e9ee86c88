/*
 * Shows a grid of GIF URLs, each loaded into gif_row's image without a cross-fade. Tapping a cell
 * goes through ItemActionClickListener in mode 0, which shows an interstitial ad.
 * GifPreviewCallback then opens the preview with this adapter's whole list, the tapped index and
 * the stored mode, theme color and category.
 */
package app.ui.click;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdUtils;

import com.zalralix.dailywishesgreeings.R;

import java.util.ArrayList;

public final class FavoriteAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    /**
     * category, isFavoriteMode and themeColor are not used for display here. GifPreviewCallback
     * only forwards them as intent extras.
     */
    public int category;
    public ArrayList<String> favorites = null;
    public boolean isFavoriteMode;
    public String themeColor;


    public static final class FavoriteViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public FavoriteViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.iv);
        }
    }

    public FavoriteAdapter(ArrayList<String> favorites, Activity activity, boolean isFavoriteMode, String themeColor, int category) {
        this.favorites = favorites;
        this.activity = activity;
        this.isFavoriteMode = isFavoriteMode;
        this.themeColor = themeColor;
        this.category = category;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder hViewHolder, @SuppressLint("RecyclerView") int position) {
        FavoriteViewHolder favoriteViewHolder = (FavoriteViewHolder) hViewHolder;
        String gifUrl = this.favorites.get(position);
        AdUtils.loadImageNoCrossFade(favoriteViewHolder.image, gifUrl);
        // The position is fixed at bind time. The preview reads favorites at that index only once
        // the ad finishes.
        favoriteViewHolder.image.setOnClickListener(new ItemActionClickListener(this, position,0));
    }

    @Override
    public final int getItemCount() {
        return this.favorites.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new FavoriteViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gif_row, viewGroup, false));
    }
}
