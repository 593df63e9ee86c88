/*
 * Forwards a successful storage listing to a stored one-argument function; QuotesViewModel gives
 * it a FetchQuotesFunction, which picks and downloads the quote file.
 */
package app.quotes;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class StorageFetchSuccessListener implements OnSuccessListener {
    public final Function1 task;

    public StorageFetchSuccessListener(FetchQuotesFunction task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter(task, "$tmp0");
        task.invoke(result);
    }
}
