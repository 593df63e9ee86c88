/*
 * Share button handler that sends the card shown in the pager to AdUtils.shareCard.
 */
package app.cards;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import app.ads2.AdUtils;

import com.zalralix.dailywishesgreeings.home.cards.CardsActivity;

import java.util.List;

public final class ShareCardClickListener implements View.OnClickListener {
    public final List cards;
    public final CardsActivity activity;

    public ShareCardClickListener(CardsActivity activity, List cards) {
        this.cards = cards;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // The current item is read at click time, so sharing follows swipes; cards must be the
        // list the adapter shows.
        AdUtils.shareCard(activity, cards.get(((ViewPager2) activity.getBinding().viewPager).getCurrentItem()));
    }

}
