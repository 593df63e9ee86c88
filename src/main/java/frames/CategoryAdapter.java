/*
 * A RecyclerView adapter that shows one category icon per DailyWishesModel in the list it is
 * given, loading each icon with Glide. Rows are inflated from category_row_item in
 * onCreateViewHolder and filled by position in onBindViewHolder. Taps reach the
 * OnItemClickListener through a HolderClickListener attached to each row. The list is held by
 * reference, so the item count follows its current size.
 */
package frames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.model.createCardModel.DailyWishesModel;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import ads.OnItemClickListener;

import tornero.HolderClickListener;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public final class CategoryAdapter extends RecyclerView.Adapter {
    public List<DailyWishesModel> items;
    public Context context;
    public final OnItemClickListener onItemClickListener;

    public CategoryAdapter(ArrayList<DailyWishesModel> items, AppCompatActivity context, OnItemClickListener onItemClickListener) {
        this.items = items;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Inner rather than static so it can use the adapter's context when loading the animations.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public final ImageView imageView;

        public CategoryViewHolder(View itemView, OnItemClickListener onitemclicklistener) {
            super(itemView);
            imageView = (ImageView) this.itemView.findViewById(R.id.category_imageview);
            // The animations are loaded but not applied.
            AnimationUtils.loadAnimation(context, R.anim.scale_up);
            AnimationUtils.loadAnimation(context, R.anim.scale_down);
            // The listener is set once when the holder is created, not on each bind, so rebinding
            // a recycled row adds no further listeners; HolderClickListener receives the holder
            // itself with type 1.
            this.itemView.setOnClickListener(new HolderClickListener(onitemclicklistener, this, 1));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
        Glide.with(context)
                .load(items.get(position).getIcon())
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .placeholder(R.drawable.loading)
                .into(holder.imageView);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.category_row_item, parent, false);
        return new CategoryViewHolder(view, onItemClickListener);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
