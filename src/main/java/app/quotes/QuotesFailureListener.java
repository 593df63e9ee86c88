/*
 * Publishes an empty quote list when listing the storage folder in QuotesViewModel.loadQuotes
 * fails, so observers still get a value and hide their progress indicator.
 */
package app.quotes;

import com.google.android.gms.tasks.OnFailureListener;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class QuotesFailureListener implements OnFailureListener {
    public final QuotesViewModel viewModel;

    public QuotesFailureListener(QuotesViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void onFailure(Exception exception) {
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(exception, "it");
        viewModel.quotes.postValue(new ArrayList<>());
    }
}
