/*
 * Builds an intent for SecondScreen that carries the tapped item's name as "category_name" and a
 * fixed "section_name" path. It then shows an interstitial ad, and LaunchIntentCallback starts the
 * intent afterwards.
 */
package app.ui.click;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ads2.AdUtils;
import app.ui.click.PopularAdapter.PopularViewHolder;

import com.zalralix.dailywishesgreeings.secondScreen.SecondScreen;

import kotlin.jvm.internal.Ref.ObjectRef;

public final class PopularCardClickListener implements View.OnClickListener {
    public final PopularViewHolder holder;
    public final PopularAdapter adapter;
    public final int position;

    @Override
    public final void onClick(View hView) {
        // The intent is held in an ObjectRef because that is the holder type LaunchIntentCallback
        // takes.
        ObjectRef intentRef = new ObjectRef();
        intentRef.element = new Intent(holder.itemView.getContext(), SecondScreen.class);
        ((Intent) intentRef.element).putExtra("category_name", adapter.popularModels.get(position).getName());
        ((Intent) intentRef.element).putExtra("section_name", "dailygreetings/popular");
        // The cast requires the row's context to be an Activity; any other context throws
        // ClassCastException.
        AdUtils.showInterstitialAd((Activity) holder.itemView.getContext(), new LaunchIntentCallback(holder, intentRef));
    }

    public PopularCardClickListener(PopularViewHolder popularViewHolder, PopularAdapter popularAdapter, int position) {
        this.holder = popularViewHolder;
        this.adapter = popularAdapter;
        this.position = position;
    }

}
