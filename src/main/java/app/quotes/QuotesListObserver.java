package app.quotes;

import android.content.Context;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.QuotesAdapter;

import java.util.List;

import wd.h_2;

/**
 * Each emission replaces the whole adapter with one built from the new list, then hides the
 * progress bar. An empty list from a failure listener still ends the loading state.
 */
public final class QuotesListObserver implements Observer {
    public final QuotesFragment fragment;
    public final RecyclerView recyclerView;

    public QuotesListObserver(RecyclerView recyclerView, QuotesFragment fragment) {
        this.fragment = fragment;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void onChanged(Object quotelist) {
        QuotesFragment fragment = this.fragment;
        RecyclerView this_apply = this.recyclerView;
        int classInit = QuotesFragment.DEFAULT_INDEX;
        h_2.f(fragment, "this$0");
        h_2.f(this_apply, "$this_apply");
        h_2.e(quotelist, "quotelist");
        Context context = this_apply.getContext();
        h_2.e(context, "context");
        this_apply.setAdapter(new QuotesAdapter((List) quotelist, context, new QuotesItemListener(this_apply, fragment)));
        ((ProgressBar) fragment.binding.progressBinding.progressBar).setVisibility(8);
    }
}
