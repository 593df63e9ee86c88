/*
 * Displays a list of Firebase Storage references as image tiles in a RecyclerView.
 * onCreateViewHolder inflates one addbgcarditem row per holder, and the holder caches that row's
 * image view. onBindViewHolder then loads the reference at the given position with Glide,
 * center-cropped and with a loading placeholder until it arrives. It also attaches a fresh
 * ItemActionClickListener carrying this adapter and that position. The item count always follows
 * the current size of items.
 */
package tornero;

import app.ads2.ItemClickListener;
import app.card.listeners.BackgroundSelectListener;
import app.ui.click.ItemActionClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;
import com.bumptech.glide.Glide;
import com.google.firebase.storage.StorageReference;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundImageAdapter extends RecyclerView.Adapter<BackgroundImageAdapter.BackgroundViewHolder> {

    public final ItemClickListener listener;
    /**
     * Not final, so the list can be swapped; binding and counting both read this field each time,
     * so any swap needs a notify call to refresh the rows.
     */
    public List<? extends StorageReference> items;
    public final Context context;

    public BackgroundImageAdapter(List<? extends StorageReference> list, CreateCardActivity context, BackgroundSelectListener listener) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(context, "context");
        this.items = list;
        this.context = context;
        this.listener = listener;
    }

    public static final class BackgroundViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public BackgroundViewHolder(View view, ItemClickListener onItemClickListener) {
            super(view);
            Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
            // itemView is the row passed to super(view), so the lookup searches that inflated row.
            View findViewById = itemView.findViewById(R.id.addbgimageview);
            Intrinsics.checkNotNullExpressionValue(findViewById, "itemView.findViewById(R.id.addbgimageview)");
            this.image = (ImageView) findViewById;

        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(BackgroundViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Glide is tied to the stored context rather than the row view, and the placeholder covers
        // recycled tiles until the new image loads.
        Glide.with(this.context).load(this.items.get(position)).centerCrop().placeholder(R.drawable.loading).into(holder.image);
        // The position is fixed at bind time, so a click reports a stale index if rows move
        // without being rebound.
        holder.image.setOnClickListener(new ItemActionClickListener(this, position, 1));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.addbgcarditem, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "from(parent.context).inf…gcarditem, parent, false)");
        return new BackgroundViewHolder(inflate, this.listener);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }
}
