package app.quotes;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

import wd.h_2;

/**
 * Handles a failed download after the listing succeeded. Like the listing failure, it publishes an
 * empty list.
 */
public final class QuotesFallbackFailureListener implements OnFailureListener {
    public final QuotesViewModel viewModel;

    public QuotesFallbackFailureListener(QuotesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Exception it) {
        QuotesViewModel viewModel = this.viewModel;
        h_2.f(viewModel, "this$0");
        h_2.f(it, "it");
        viewModel.quotes.i(new ArrayList<>());
    }
}
