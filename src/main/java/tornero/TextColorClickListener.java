/*
 * Passes the tapped text color holder's current adapter position to the stored ItemClickListener,
 * reading it on each click so it follows moves after binding.
 */
package tornero;


import android.view.View;
import kotlin.jvm.internal.Intrinsics;

public final class TextColorClickListener implements View.OnClickListener {

    public final app.ads2.ItemClickListener listener ;
    public final TextColorAdapter.TextColorViewHolder holder ;


    public TextColorClickListener(app.ads2.ItemClickListener listener, TextColorAdapter.TextColorViewHolder textColorViewHolder) {
        this.listener = listener;
        this.holder = textColorViewHolder;
    }
    @Override
    public final void onClick(View view) {
        // These checks fail on tap, not when the listener is built, if either value was null.
        Intrinsics.checkNotNullParameter(listener, "$onItemClickListener");
        Intrinsics.checkNotNullParameter(holder, "this$0");
        // The value is -1 when the holder is no longer bound to a row.
        listener.onItemClick(holder.getAdapterPosition());
    }
}
