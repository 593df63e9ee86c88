/*
 * Shows a palette of ColorItem swatches in a RecyclerView for the card editor. Row 0 always shows
 * the colorimg drawable with no background, while every other row paints its ColorItem's color as
 * the background. Each holder gets a DispatchClickListener of type 0 when created, which forwards
 * the tapped adapter position to the listener given here. That listener therefore receives indices
 * into colors, including 0 for the image row.
 */
package tornero;

import app.ads2.ItemClickListener;
import app.card.listeners.ColorPickerDialogListener;
import app.card.model.ColorItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ColorAdapter extends RecyclerView.Adapter<ColorAdapter.ColorViewHolder> {

    public final ItemClickListener listener;
    public final List<ColorItem> colors;


    /**
     * The context is not stored; the listener is kept through its ItemClickListener type, which
     * every holder receives.
     */
    public ColorAdapter(List<ColorItem> list, CreateCardActivity context, ColorPickerDialogListener listener) {
        Intrinsics.checkNotNullParameter(list, "list");
        this.colors = list;
        this.listener = listener;
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public ColorViewHolder(View view, ItemClickListener onItemClickListener) {
            super(view);
            Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
            View findViewById = view.findViewById(R.id.colorimgview);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.colorimgview)");
            this.image = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.rowcardview);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.rowcardview)");
            CardView cardView = (CardView) findViewById2;
            // The click handler is set once per holder, not per bind, because it reads the adapter
            // position at click time and so stays right after recycling.
            view.setOnClickListener(new DispatchClickListener(onItemClickListener, 0, this));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.colorlayout, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…colorlayout,parent,false)");
        return new ColorViewHolder(inflate, this.listener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.colors.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ColorViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Each branch clears what the other sets, since holders are recycled: a holder bound at 0
        // and later rebound at 3 drops the drawable and takes the color of item 3, and the reverse
        // removes the old background. The color of item 0 is never shown.
        if (position == 0) {
            holder.image.setImageResource(R.drawable.colorimg);
            holder.image.setBackground(null);
        } else {
            holder.image.setImageDrawable(null);
            holder.image.setBackgroundColor(this.colors.get(position).color);
        }
    }
}
