/*
 * Binds each Category to gif_cat_row: its name goes into the title, and its first four GIF URLs go
 * into the four image views. The view-all button gets a CategoryClickListener carrying this
 * adapter and the row index. Later in that chain, the listener reads activity and categories back
 * from this adapter's public fields to build the category screen.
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
import com.zalralix.dailywishesgreeings.model.Category;

import java.util.List;

/**
 * Category rows, each with a four-GIF preview and a view-all button.
 */
public final class GifCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<Category> categories;
    public int viewMode;

    /**
     * This is a non-static inner class, so every holder keeps a reference to its adapter.
     */
    public final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ImageView firstImage;
        public ImageView secondImage;
        public ImageView thirdImage;
        public ImageView fourthImage;
        public TextView categoryName;
        public TextView viewAllButton;
        public CategoryViewHolder(View view) {
            super(view);
            this.firstImage = view.findViewById(R.id.img1);
            this.secondImage = view.findViewById(R.id.img2);
            this.thirdImage = view.findViewById(R.id.img3);
            this.fourthImage = view.findViewById(R.id.img4);
            this.categoryName = view.findViewById(R.id.cat_name);
            this.viewAllButton = view.findViewById(R.id.view_all);
        }
    }
    public GifCategoryAdapter(List<Category> list, Activity activity, int i) {
        this.categories = list;
        this.activity = activity;
        this.viewMode = i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder hViewHolder, int i) {
        CategoryViewHolder holder = (CategoryViewHolder) hViewHolder;
        Category category = this.categories.get(i);
        String name = category.getName();
        holder.categoryName.setText(name);
        // Every category needs at least four GIFs. With only three, get(3) throws
        // IndexOutOfBoundsException and the row fails to bind.
        List<String> gifs = category.getGifs();
        AdUtils.loadImage(holder.firstImage, gifs.get(0));
        AdUtils.loadImage(holder.secondImage, gifs.get(1));
        AdUtils.loadImage(holder.thirdImage, gifs.get(2));
        AdUtils.loadImage(holder.fourthImage, gifs.get(3));
        // A new listener replaces the one from the row's previous use on every bind, so a recycled
        // view opens the category now shown in it.
        holder.viewAllButton.setOnClickListener(new CategoryClickListener(this, i));
    }

    @Override
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new CategoryViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.gif_cat_row, viewGroup, false));
    }
}
