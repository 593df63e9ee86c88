/*
 * Publishes an empty quote list when downloading the quote file in FetchQuotesFunction fails;
 * postValue hands the value to the main thread, so this can run on any thread.
 */
package app.quotes;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class QuotesFallbackFailureListener implements OnFailureListener {
    public final QuotesViewModel viewModel;

    public QuotesFallbackFailureListener(QuotesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(exception, "it");
        viewModel.quotes.postValue(new ArrayList<>());
    }
}
