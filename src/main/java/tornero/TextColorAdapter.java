/*
 * Shows the text color palette for the card editor as a RecyclerView of swatches built from
 * ColorItem entries. Row 0 always shows the colorimg drawable with no background, and other rows
 * paint their item's color as the background. Each holder gets one TextColorClickListener when
 * created, which reports the tapped adapter position to the listener passed in.
 */
package tornero;

import app.card.model.ColorItem;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class TextColorAdapter extends RecyclerView.Adapter<TextColorAdapter.TextColorViewHolder> {

    public final List<ColorItem> items ;
    public final app.ads2.ItemClickListener listener ;

    /**
     * The activity argument is not kept; the TextColorSelectListener is stored as an
     * ItemClickListener.
     */
    public TextColorAdapter(List<ColorItem> list, CreateCardActivity activity, CreateCardActivity.TextColorSelectListener listener) {
        Intrinsics.checkNotNullParameter(list, "list");

        this.items = list;
        this.listener = listener;
    }

    public static final class TextColorViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public TextColorViewHolder(View view, app.ads2.ItemClickListener onItemClickListener) {
            super(view);
            Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
            View findViewById = view.findViewById(R.id.textcolorimgview);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.textcolorimgview)");
            this.image = (ImageView) findViewById;
            // The listener is attached once per holder because it reads the position only when
            // tapped, so rebinding needs no new listener.
            view.setOnClickListener(new TextColorClickListener(onItemClickListener,this));


        }
    }
    @Override
    public TextColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       Intrinsics.checkNotNullParameter(parent, "parent");
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.textcolorlayout, parent, false);
        Intrinsics.checkNotNullExpressionValue( inflate, "from(parent.context).inf…colorlayout,parent,false)");
        return new TextColorViewHolder(inflate, this.listener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(TextColorViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Both branches reset what the other sets, since holders are reused: a holder rebound from
        // row 0 to row 2 loses the drawable and takes the color of item 2.
        if (position == 0) {
            holder.image.setImageResource(R.drawable.colorimg);
            holder.image.setBackground(null);
        } else {
            holder.image.setImageDrawable(null);
            holder.image.setBackgroundColor(this.items.get(position).color);
        }
    }
}
