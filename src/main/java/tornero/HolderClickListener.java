/*
 * Forwards a tapped row's adapter position to an ItemClickListener for two kinds of holder, chosen
 * by the type code. Type 0 expects a FontAdapter holder and any other type a CategoryAdapter
 * holder. Both branches do the same work, so the cast mainly makes a holder paired with the wrong
 * type fail with a ClassCastException on tap.
 */
package tornero;

import app.ads2.ItemClickListener;
import frames.CategoryAdapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import kotlin.jvm.internal.Intrinsics;

public final class HolderClickListener implements View.OnClickListener {
    public final ItemClickListener listener;
    public final int type;
    public final RecyclerView.ViewHolder holder;

    /**
     * Unlike the other listeners here, the arguments come as listener, holder, type.
     */
    public HolderClickListener(ItemClickListener itemClickListener, RecyclerView.ViewHolder holder, int type) {
        this.type = type;
        this.listener = itemClickListener;
        this.holder = holder;
    }


    @Override
    public final void onClick(View view) {
        // Both cases pass the tapped adapter position on to the listener
        switch (this.type) {
            case 0:
                FontAdapter.FontViewHolder fontViewHolder = (FontAdapter.FontViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(listener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(fontViewHolder, "this$0");
                // getAdapterPosition is read on tap, so it returns -1 if the row has been removed
                // or not yet laid out.
                listener.onItemClick(fontViewHolder.getAdapterPosition());
                return;

            default:
                CategoryAdapter.CategoryViewHolder categoryViewHolder = (CategoryAdapter.CategoryViewHolder) this.holder;
                int i = CategoryAdapter.CategoryViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(listener, "$onitemclicklistener");
                Intrinsics.checkNotNullParameter(categoryViewHolder, "this$0");
                listener.onItemClick(categoryViewHolder.getAdapterPosition());
                return;
        }

    }
}
