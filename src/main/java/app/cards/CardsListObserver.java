/*
 * Sets up the card pager of CardsActivity each time the observed list arrives. It puts a
 * GifCardsViewpager adapter over the list, returns to the activity's currentPosition and installs
 * CardPageTransformer and a spacing decoration. It then wires the navigate button and the share
 * button. The share listener gets the same list the adapter shows, so a pager index picks the
 * matching card.
 */
package app.cards;

import android.content.Context;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.ads2.SpacingItemDecoration;
import com.zalralix.dailywishesgreeings.home.adapter.viewpager.GifCardsViewpager;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.cards.CardsActivity;

import frames.NavigateClickListener;

import java.util.List;

public final class CardsListObserver implements Observer {
    public final CardsActivity activity;

    public CardsListObserver(CardsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object object) {
        CardsActivity activity = this.activity;
        List list = (List) object;
        ViewPager2 viewPager = (ViewPager2) activity.getBinding().viewPager;
        Context context = viewPager.getContext();
        viewPager.setAdapter(new GifCardsViewpager(context, list));
        viewPager.setClipToPadding(true);
        viewPager.setClipChildren(true);
        // Called after setAdapter so the stored position indexes into the new list.
        viewPager.setCurrentItem(activity.currentPosition);
        // Keeps two pages laid out on each side, so the shifted neighbours exist to be seen.
        viewPager.setOffscreenPageLimit(2);
        // Neighbouring pages are shifted so that a part of them stays visible
        float nextItemWidth = viewPager.getResources().getDimension(R.dimen.viewpagernextitemgifandcard);
        // Offset per unit of position: if the current view dimension were 40 px and the next item
        // 20 px, the page at position 1 would move 60 px left.
        float pageOffset = viewPager.getResources().getDimension(R.dimen.viewpager_current_View) + nextItemWidth;
        CardPageTransformer transformer = new CardPageTransformer(pageOffset);
        ((ViewPager2) activity.getBinding().viewPager).setPageTransformer(transformer);
        // Takes the dimension resource ID itself, not the resolved size used above.
        SpacingItemDecoration decoration = new SpacingItemDecoration(R.dimen.viewpager_current_View, activity);
        ((TextView) activity.getBinding().navigateButton).setOnClickListener(new NavigateClickListener(activity, 1));
        ((ViewPager2) activity.getBinding().viewPager).addItemDecoration(decoration);
        ((TextView) activity.getBinding().shareButton).setOnClickListener(new ShareCardClickListener(activity, list));
    }
}
