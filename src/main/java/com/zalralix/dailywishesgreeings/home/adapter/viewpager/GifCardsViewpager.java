/*
 * Adapts a list of image sources to pager pages, one image per page, each loaded with Glide. The
 * list is kept as given, so changes to it show only after the adapter is notified.
 */
package com.zalralix.dailywishesgreeings.home.adapter.viewpager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zalralix.dailywishesgreeings.R;

import java.util.List;

/**
 * The pages of the GIF and card pagers: one image a page, loaded from the list's storage items.
 */
public final class GifCardsViewpager extends RecyclerView.Adapter<GifCardsViewpager.ViewHolder> {
    public final Context context;
    /**
     * A raw List is used: each element goes straight to Glide's load, so every element must be a
     * model Glide can load.
     */
    public final List items;

    public GifCardsViewpager(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gif_pager_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The loading drawable shows until the image arrives. Holders are reused, and calling into
        // on the same view again cancels the load for the page it showed before.
        Glide.with(context).load(items.get(position)).placeholder(R.drawable.loading).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public ViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.pager_image);
        }
    }
}
