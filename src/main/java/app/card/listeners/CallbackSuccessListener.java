/*
 * Passes a task's success result on to a stored function. QuotesLoadFunction builds one around a
 * FileReadFunction to handle the finished quotes download.
 */
package app.card.listeners;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;

public final class CallbackSuccessListener implements OnSuccessListener {
    public final Function1 callback;

    public CallbackSuccessListener(FileReadFunction function) {
        this.callback = function;
    }

    @Override
    public final void onSuccess(Object result) {
        this.callback.invoke(result);
    }
}
