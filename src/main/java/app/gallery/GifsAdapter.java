/*
 * Binds a list of storage references into image rows. onCreateViewHolder inflates the row layout
 * and builds a GifViewHolder, which attaches a GifClickListener once. onBindViewHolder then has
 * Glide load the reference at each position, with a loading placeholder.
 */
package app.gallery;

import app.ads2.ItemClickListener;

import com.google.firebase.storage.StorageReference;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.bumptech.glide.Glide;

import java.util.List;

public final class GifsAdapter extends RecyclerView.Adapter<GifsAdapter.GifViewHolder> {
    /**
     * The wildcard type accepts a list of any StorageReference subtype; through it, items can be
     * read but not added.
     */
    public List<? extends StorageReference> items;
    public Context context;
    public final ItemClickListener onItemClickListener;

    public GifsAdapter(List<? extends StorageReference> list, Context context, ItemClickListener onItemClickListener) {
        this.items = list;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public GifViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gif_and_card_row_item, viewGroup, false);
        return new GifViewHolder(inflate, onItemClickListener);
    }


    /**
     * As an inner, non-static class, each holder keeps a reference to its enclosing adapter
     * instance.
     */
    public final class GifViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public GifViewHolder(View view, ItemClickListener onItemClickListener) {

            super(view);

            View findViewById =  itemView.findViewById(R.id.row_item_gif_card);
            imageView = (ImageView) findViewById;
            // The listener is set once per holder and reads the position only when clicked, so
            // rebinding a recycled holder needs no new listener.
            itemView.setOnClickListener(new GifClickListener(onItemClickListener,this));
        }

    }

    @Override
    public void onBindViewHolder(GifViewHolder gifViewHolder, int i) {
        Glide.with(context).load(items.get(i)).centerCrop().placeholder(R.drawable.loading).fitCenter().into(gifViewHolder.imageView);
    }
    @Override
    public int getItemCount() {
        return items.size();
    }
}
