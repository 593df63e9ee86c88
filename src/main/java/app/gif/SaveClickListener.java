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

    public SaveClickListener(ViewPager2 pager, GifActivity gifActivity, List list) {
        this.activity = gifActivity;
        this.items = list;
        this.pager = pager;
    }

    @Override
    public final void onClick(View view) {
        GifActivity gifActivity = this.activity;
        List list = this.items;
        ViewPager2 viewPager2 = this.pager;
        int sharedIndex = GifActivity.sharedIndex;
        Intrinsics.checkNotNullParameter(gifActivity, "this$0");
        Intrinsics.checkNotNullParameter(viewPager2, "$this_apply");
        // Saves the item of the page shown, which must be a valid index into list, or get throws
        // IndexOutOfBoundsException.
        AdUtils.fetchFile(gifActivity, list.get(viewPager2.getCurrentItem()), new FileSaveCallback(gifActivity));
        AdUtils.onSaved(gifActivity);
        Context context = viewPager2.getContext();
        // The toast does not depend on any result from fetchFile or onSaved. 0 is
        // Toast.LENGTH_SHORT.
        Toast.makeText(context, "saved successfully", Toast.LENGTH_SHORT).show();
    }
}
