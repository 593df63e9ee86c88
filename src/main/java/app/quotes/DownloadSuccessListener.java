/*
 * Forwards the result of a finished file download to a stored one-argument function;
 * FetchQuotesFunction gives it a ReadQuotesFileFunction, which reads the downloaded file.
 */
package app.quotes;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadSuccessListener implements OnSuccessListener {
    public final Function1 task;

    public DownloadSuccessListener(ReadQuotesFileFunction task) {
        this.task = task;
    }

    @Override
    public final void onSuccess(Object result) {
        Intrinsics.checkNotNullParameter(task, "$tmp0");
        task.invoke(result);
    }
}
