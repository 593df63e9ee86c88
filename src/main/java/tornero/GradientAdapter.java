/*
 * Shows a RecyclerView list of gradient swatches for the card editor. Each row inflates
 * colorlayout, and binding paints either the picker image or a top-to-bottom gradient built from
 * that row's colors. Taps are wired once per holder, when it is created, through a
 * CategoryClickListener that is given the adapter's listener.
 */
package tornero;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import java.util.ArrayList;

import app.ads2.ItemClickListener;
import app.card.listeners.GradientPickerListener;
import app.card.model.GradientItem;

/**
 * Lists the gradients. The first row shows the picker image instead of a gradient.
 */
public final class GradientAdapter extends RecyclerView.Adapter<GradientAdapter.GradientViewHolder> {
    /**
     * Row i shows gradients.get(i). The entry at index 0 still counts toward the item count, but
     * its colors are never read because that row shows the picker image.
     */
    public final ArrayList<GradientItem> gradients;
    public final ItemClickListener listener;

    public GradientAdapter(ArrayList<GradientItem> gradients, CreateCardActivity activity, GradientPickerListener listener) {
        this.gradients = gradients;
        this.listener = listener;
    }

    public static final class GradientViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public GradientViewHolder(View view, ItemClickListener listener) {
            super(view);
            this.image = view.findViewById(R.id.colorimgview);
            // Built with the listener, 0 and this holder, once per holder, so binding a holder to
            // another position does not rewire its click.
            view.setOnClickListener(new CategoryClickListener(listener, 0, this));
        }
    }

    @Override
    public GradientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.colorlayout, parent, false);
        return new GradientViewHolder(view, this.listener);
    }

    @Override
    public void onBindViewHolder(GradientViewHolder holder, int position) {
        if (position == 0) {
            holder.image.setImageResource(R.drawable.colorimg);
        } else {
            holder.image.setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradients.get(position).colors));
        }
    }

    @Override
    public int getItemCount() {
        return gradients.size();
    }
}
