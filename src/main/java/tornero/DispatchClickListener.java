/*
 * One View.OnClickListener type covers two actions picked by the type code, with the two Object
 * slots cast to whatever that action needs. Type 0 expects an ItemClickListener and a ColorAdapter
 * holder and passes the holder's current adapter position to the listener. Any other type expects
 * an Activity and an AlertDialog, opens SavedGifsActivity from that activity, then dismisses the
 * dialog.
 */
package tornero;

import app.ads2.ItemClickListener;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.zalralix.dailywishesgreeings.activity.SavedGifsActivity;

public final class DispatchClickListener implements View.OnClickListener {
    public final Object first;
    public final int type;
    public final Object second;

    public DispatchClickListener(Object first, int type, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // 0: tap on a colour item; otherwise open the saved GIFs screen and close the dialog
        switch (this.type) {
            case 0:
                ItemClickListener itemClickListener = (ItemClickListener) this.first;
                ColorAdapter.ColorViewHolder colorViewHolder = (ColorAdapter.ColorViewHolder) this.second;
                Intrinsics.checkNotNullParameter(itemClickListener, "$onItemClickListener");
                Intrinsics.checkNotNullParameter(colorViewHolder, "this$0");
                // The position is read on tap, so it is -1 if the holder is no longer bound.
                itemClickListener.onItemClick(colorViewHolder.getAdapterPosition());
                return;
            default:
                Activity activity = (Activity) this.first;
                androidx.appcompat.app.AlertDialog dialog = (androidx.appcompat.app.AlertDialog) this.second;
                Intrinsics.checkNotNullParameter(activity, "$activity");
                Intrinsics.checkNotNullParameter(dialog, "$this_apply");
                activity.startActivity(new Intent(activity, SavedGifsActivity.class));
                // Dismissing after the start request keeps the dialog from still showing when the
                // user returns from the saved GIFs screen.
                dialog.dismiss();
                return;
        }
    }
}
