/*
 * When its view is clicked, saves the GIF on the pager's current page. The item goes to
 * AdUtils.fetchFile with a FileSaveCallback, which copies the file into the collection folder;
 * then AdUtils.onSaved runs and a toast is shown.
 */
package app.gif;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import app.ads2.AdUtils;

import com.zalralix.dailywishesgreeings.home.gif.GifActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class SaveClickListener implements View.OnClickListener {
    public final GifActivity activity;
    public final List items;
    public final ViewPager2 pager;

    public SaveClickListener(ViewPager2 pager, GifActivity activity, List items) {
        this.activity = activity;
        this.items = items;
        this.pager = pager;
    }

    @Override
    public final void onClick(View view) {
        int sharedIndex = GifActivity.sharedIndex;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(pager, "$this_apply");
        // Saves the item of the page shown, which must be a valid index into items, or get throws
        // IndexOutOfBoundsException.
        AdUtils.fetchFile(activity, items.get(pager.getCurrentItem()), new FileSaveCallback(activity));
        // The toast does not depend on FileSaveCallback's result; this method shows it every time
        // once fetchFile and onSaved return.
        AdUtils.onSaved(activity);
        Context context = pager.getContext();
        Toast.makeText(context, "saved successfully", Toast.LENGTH_SHORT).show();
    }
}
