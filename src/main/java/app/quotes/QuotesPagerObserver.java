/*
 * Sets up QuotesActivity's pager once its quote list arrives. It hides the loading view, wires the
 * navigation and action buttons, and installs a QuotesPagerAdapter over the list. Clipping is
 * turned off and two offscreen pages are kept, so neighbouring pages stay drawn next to the
 * current one. ParallaxPageTransformer shifts and shrinks them, and SpacingItemDecoration spaces
 * them.
 */
package app.quotes;

import android.content.Context;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.ads2.SpacingItemDecoration;
import app.card.listeners.NavigationClickListener;
import app.listeners.ActivityClickListener;
import app.pager.QuotesPagerAdapter;

import com.applovin.exoplayer2.f.DelayedStep;
import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.quotes.QuotesActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class QuotesPagerObserver implements Observer {
    public final QuotesActivity activity;
    public final ViewPager2 viewPager;

    public QuotesPagerObserver(QuotesActivity activity, ViewPager2 viewPager) {
        this.activity = activity;
        this.viewPager = viewPager;
    }

    @Override
    public final void onChanged(Object quotestlist) {
        QuotesActivity activity = this.activity;
        int classInit = QuotesActivity.CLASS_INIT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(viewPager, "$this_apply");
        activity.getBinding().loadingView.setVisibility(View.GONE);
        activity.getBinding().navigationButton.setOnClickListener(new NavigationClickListener(activity, 2));
        Intrinsics.checkNotNullExpressionValue(quotestlist, "quotestlist");
        Context context = viewPager.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        QuotesPagerAdapter adapter = new QuotesPagerAdapter(context, (List) quotestlist);
        activity.getBinding().actionButton.setOnClickListener(new ActivityClickListener(activity, 3));
        viewPager.setAdapter(adapter);
        viewPager.setClipToPadding(false);
        viewPager.setClipChildren(false);
        // Keeping two pages laid out on each side lets the transformer place the visible
        // neighbours before they are scrolled to.
        viewPager.setOffscreenPageLimit(2);
        // Deferred by 100 ms through the pager's message queue, so it runs after this setup has
        // returned.
        activity.getBinding().viewPager.postDelayed(new DelayedStep(activity, 1), 100);
        ViewPager2 viewPager2 = activity.getBinding().viewPager;
        NoOpPageCallback callback = new NoOpPageCallback();
        viewPager2.registerOnPageChangeCallback(callback);
        // The offset is the sum of two dimension resources, so a page at position 1 moves left by
        // their combined size.
        float dimension = viewPager.getResources().getDimension(R.dimen.quotesviewpagers) + viewPager.getResources().getDimension(R.dimen.quotesViewpagerCurrentitem);
        ParallaxPageTransformer pageTransformer = new ParallaxPageTransformer(dimension);
        activity.getBinding().viewPager.setPageTransformer(pageTransformer);
        SpacingItemDecoration spacingItemDecoration = new SpacingItemDecoration(R.dimen.quotesViewpagerCurrentitem, activity);
        // registerOnPageChangeCallback and addItemDecoration add to whatever is already registered
        // on the pager, while setAdapter and setPageTransformer replace the previous value.
        activity.getBinding().viewPager.addItemDecoration(spacingItemDecoration);
    }
}
