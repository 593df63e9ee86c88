/*
 * Opens QuotesActivity for a tapped quote. The intent carries the tapped position and the
 * fragment's storage path, and it starts only after an interstitial ad flow finishes, through
 * IntentLaunchCallback.
 */
package app.quotes;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdUtils;
import app.ads2.StringSelectListener;

import com.zalralix.dailywishesgreeings.home.quotes.QuotesActivity;

public final class QuotesItemListener implements StringSelectListener {
    public final RecyclerView recyclerView;
    public final QuotesFragment fragment;

    public QuotesItemListener(RecyclerView recyclerView, QuotesFragment fragment) {
        this.recyclerView = recyclerView;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(int position) {
        Intent intent = new Intent(recyclerView.getContext(), QuotesActivity.class);
        intent.putExtra("Quote_position", position);
        // The key is the fragment's extraKey, "path" unless changed, and the value is the path
        // that onCreateView built.
        intent.putExtra(fragment.extraKey, fragment.path);
        AdUtils.showInterstitialAd(fragment.requireActivity(), new IntentLaunchCallback(recyclerView, intent));
    }
}
