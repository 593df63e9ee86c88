/*
 * An observer with two roles, chosen by mode. Mode 0 fills a gradient list in the card editor,
 * pairing the adapter with a GradientPickerListener over the same list. Any other mode sets up the
 * GIF pager: its adapter, save and action buttons bound to the same data, clipping, page limit, a
 * delayed posted step, a page change callback, a zoom transformer and item spacing. The fields are
 * cast per branch, so mode 0 needs a CreateCardActivity and a RecyclerView, and other modes need a
 * GifActivity and a ViewPager2.
 */
package app.card.listeners;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;
import com.zalralix.dailywishesgreeings.home.gif.GifActivity;

import app.ads2.SpacingItemDecoration;
import app.card.model.GradientItem;
import app.gif.PageChangeCallback;
import app.gif.SaveClickListener;
import app.gif.ZoomPageTransformer;
import com.zalralix.dailywishesgreeings.home.adapter.viewpager.GifCardsViewpager;
import app.ui.click.ActionClickListener;
import tornero.GradientAdapter;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class GradientListObserver implements androidx.lifecycle.Observer {
    public final int mode;
    /**
     * Typed broadly so that either activity can be held, and cast to the concrete type in each
     * branch.
     */
    public final AppCompatActivity activity;
    public final ViewGroup container;

    @Override
    public final void onChanged(Object value){
        switch (mode) {
            case 0: {
                CreateCardActivity activity = (CreateCardActivity) this.activity;
                RecyclerView container = (RecyclerView) this.container;
                int i = CreateCardActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(container, "$this_apply");
                ArrayList<GradientItem> gradinentdatalist = (ArrayList<GradientItem>)value;
                // A null list fails here with an exception before any adapter is made.
                Intrinsics.checkNotNullExpressionValue(gradinentdatalist, "gradinentdatalist");
                // The listener and the adapter get the same list, so a tapped position maps to the
                // gradient that was shown.
                GradientPickerListener itemClickListener = new GradientPickerListener(activity, gradinentdatalist);
                GradientAdapter adapter = new GradientAdapter(gradinentdatalist, activity, itemClickListener);
                container.setAdapter(adapter);
                break;
            }
            default: {
                GifActivity activity = (GifActivity) this.activity;
                ViewPager2 container = (ViewPager2) this.container;
                int i = GifActivity.STATIC_INIT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(container, "$this_apply");
                List gifdata = (List)value;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(gifdata, "gifdata");
                // Each emission builds a new adapter, and the two buttons are rebound so they act
                // on the newest list.
                GifCardsViewpager adapter = new GifCardsViewpager(activity, gifdata);
                container.setAdapter(adapter);
                ((TextView) activity.getBinding().saveButton).setOnClickListener(new SaveClickListener(container, activity, gifdata));
                ((TextView) activity.getBinding().actionButton).setOnClickListener(new ActionClickListener(activity, 2, gifdata));
                container.setClipToPadding(true);
                container.setClipChildren(true);
                // Keeps up to three pages on each side of the current one attached, so
                // neighbouring pages are ready while swiping.
                container.setOffscreenPageLimit(3);
                ((ViewPager2) activity.getBinding().viewPager).postDelayed(new androidx.activity.PostedStep(activity, 2), 100);
                ViewPager2 pager = (ViewPager2) activity.getBinding().viewPager;
                PageChangeCallback pageChangeCallback = new PageChangeCallback();
                // Each emission registers one more callback alongside any registered before.
                pager.registerOnPageChangeCallback(pageChangeCallback);
                float nextItemVisibleWidth = container.getResources().getDimension(R.dimen.viewpagernextitemgifandcard);
                // The transformer gets the current item's margin plus the next item's visible
                // width, both read in pixels. For example, 20 px and 40 px give 60 px.
                float currentItemHorizontalMarginPx = container.getResources().getDimension(R.dimen.viewpager_current_View)+nextItemVisibleWidth;
                ZoomPageTransformer pageTransformer = new ZoomPageTransformer(currentItemHorizontalMarginPx);
                ((ViewPager2) activity.getBinding().viewPager).setPageTransformer(pageTransformer);
                // The decoration is given the dimension resource id, not a pixel value, along with
                // the activity for resolving it.
                SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(R.dimen.viewpager_current_View,activity);
                ((ViewPager2) activity.getBinding().viewPager).addItemDecoration(spacingItemDecoration);
                break;
            }
        }
    }

    public GradientListObserver(AppCompatActivity activity, ViewGroup container, int mode) {
        this.mode = mode;
        this.activity=activity;
        this.container = container;
    }
}
