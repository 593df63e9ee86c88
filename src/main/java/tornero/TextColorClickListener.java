package tornero;


import android.view.View;
import kotlin.jvm.internal.Intrinsics;

/**
 * Single-kind listener. It passes the holder's position read at tap time, so the value is -1
 * (NO_POSITION) if the row was removed first.
 */
public final class TextColorClickListener implements View.OnClickListener {

    public final app.ads2.ItemClickListener listener ;
    public final TextColorAdapter.TextColorViewHolder holder ;


    public TextColorClickListener(app.ads2.ItemClickListener listener, TextColorAdapter.TextColorViewHolder textColorViewHolder) {
        this.listener = listener;
        this.holder = textColorViewHolder;
    }
    @Override
    public final void onClick(View view) {
        app.ads2.ItemClickListener itemClickListener = this.listener;
        TextColorAdapter.TextColorViewHolder tcvh = this.holder;
        Intrinsics.checkNotNullParameter(itemClickListener, "$onItemClickListener");
        Intrinsics.checkNotNullParameter(tcvh, "this$0");
        itemClickListener.onItemClick(tcvh.getAdapterPosition());
    }
}
