/*
 * Routes a task success to one of three targets, chosen by dispatchType. Mode 0 invokes a function
 * with the result, which is how CreateCardViewModel starts QuotesLoadFunction. Mode 1 passes the
 * token string to a token listener. Any other mode completes a TaskCompletionSource with the
 * result. target must be the type that its mode casts to.
 */
package app.card.listeners;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import kotlin.jvm.functions.Function1;
import u9.TokenProvider;

public final class SuccessDispatcher implements OnSuccessListener {
    public final int dispatchType;
    public final Object target;

    public SuccessDispatcher(Object target, int dispatchType) {
        this.dispatchType = dispatchType;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object result) {
        switch (this.dispatchType) {
            case 0: {
                Function1 function1 = (Function1) this.target;
                function1.invoke(result);
                return;
            }
            case 1: {
                TokenProvider.Listener listener = (TokenProvider.Listener) this.target;
                // In this mode the result must be an AppCheckTokenResult, and the listener must be
                // an ExecutorTokenListener.
                String value = ((h9.AppCheckTokenResult) result).getToken();
                ((u9.ExecutorTokenListener) listener).onToken(value);
                return;
            }
            default:
                ((TaskCompletionSource) this.target).setResult(result);
                return;
        }
    }
}
