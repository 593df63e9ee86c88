/*
 * Observes a list and fills a RecyclerView with it, in one of two modes chosen by listType. Mode 0
 * shows quote strings in the card editor with a QuotesAdapter. Any other mode shows frames in
 * FramesFragment with a FramesAdapter. Both modes hide the owner's loading spinner once the
 * adapter is in place. listOwner must be the type that its mode casts to.
 */
package app.card.listeners;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.QuotesBinding;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;
import home.frames.ui.FramesFragment;
import app.gallery.FramesAdapter;
import layouts.ActivityBinding;
import app.gallery.QuotesAdapter;

import java.util.List;

public final class ListObserver implements Observer {
    public final int listType;

    public final Object listOwner;

    public final RecyclerView listView;

    public ListObserver(Object owner, RecyclerView recyclerView, int listType) {
        this.listType = listType;
        this.listOwner = owner;
        this.listView = recyclerView;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.listType) {
            case 0: {
                CreateCardActivity activity = (CreateCardActivity) this.listOwner;
                List quotedata = (List) value;
                // The click listener is built over the same quote list that the adapter shows, so
                // its positions line up with the adapter's rows.
                TextFontListener clickListener = new TextFontListener(activity, quotedata);
                this.listView.setAdapter(new QuotesAdapter(quotedata, activity, clickListener));
                // The spinner is hidden only after the adapter is set, and takes no space.
                QuotesBinding quotesbinding = activity.quotesbinding;
                ((ProgressBar) quotesbinding.progressLayout.second).setVisibility(View.GONE);
                return;
            }
            default: {
                FramesFragment fragment = (FramesFragment) this.listOwner;
                List frameslist = (List) value;
                // The adapter's context comes from the RecyclerView rather than from the fragment.
                Context context = this.listView.getContext();
                // A new adapter and click listener are made on each change, replacing the earlier
                // ones instead of updating them.
                FramesFragment.FrameClickListener clickListener = new FramesFragment.FrameClickListener(this.listView, fragment);
                this.listView.setAdapter(new FramesAdapter(frameslist, context, clickListener));
                ActivityBinding binding = fragment.binding;
                ((ProgressBar) binding.progressLayout.second).setVisibility(View.GONE);
                return;
            }
        }
    }
}
