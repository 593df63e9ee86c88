package app.quotes;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards the folder-listing result, unchanged, to FetchQuotesFunction.
 */
public final class StorageFetchSuccessListener implements OnSuccessListener {
    public final Function1 task;

    public StorageFetchSuccessListener(FetchQuotesFunction task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 function = task;
        Intrinsics.checkNotNullParameter(function, "$tmp0");
        function.invoke(obj);
    }
}
