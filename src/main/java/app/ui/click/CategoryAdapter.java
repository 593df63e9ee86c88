/*
 * Shows category tiles in a list and opens MainActivity on a tap, passing the tile's position as
 * the "pos" extra.
 */
package app.ui.click;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdUtils;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.MainActivity;
import com.zalralix.dailywishesgreeings.model.Category;

import java.util.ArrayList;

/**
 * The category tiles (icon and name); a tile opens the category screen at that category ("pos").
 */
public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.TileHolder> {
    /**
     * Filled directly by the caller; adding to it needs a notify call before the list shows the
     * new tiles.
     */
    public final ArrayList<Category> items = new ArrayList<>();

    public static final class TileHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView name;

        public TileHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.cat_icon);
            name = view.findViewById(R.id.cat_name);
        }
    }

    @Override
    public TileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TileHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_category_row, parent, false));
    }

    @Override
    public void onBindViewHolder(TileHolder holder, int position) {
        Category category = items.get(position);
        AdUtils.loadImage(holder.icon, category.getIcon());
        holder.name.setText(category.getName());
        // The listener is set again on every bind and reads getAdapterPosition at tap time, so
        // after items move the extra matches the tile's current place; a tap while the adapter
        // position is unknown sends -1.
        holder.itemView.setOnClickListener(v -> v.getContext().startActivity(
                new Intent(v.getContext(), MainActivity.class).putExtra("pos", holder.getAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
