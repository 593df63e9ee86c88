/*
 * Reacts to each new quote list from QuotesViewModel by installing a fresh QuotesAdapter, wired to
 * a QuotesItemListener for taps, and then hiding the fragment's progress bar.
 */
package app.quotes;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.gallery.QuotesAdapter;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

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
        int classInit = QuotesFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(recyclerView, "$this_apply");
        Intrinsics.checkNotNullExpressionValue(quotelist, "quotelist");
        Context context = recyclerView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // A new adapter is built on every change. The empty lists that the failure listeners post
        // also arrive here, so the progress bar is hidden on failure too.
        recyclerView.setAdapter(new QuotesAdapter((List) quotelist, context, new QuotesItemListener(recyclerView, fragment)));
        ((ProgressBar) fragment.binding.progressBinding.second).setVisibility(View.GONE);
    }
}
