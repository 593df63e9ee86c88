/*
 * Routes a task failure to one of three targets, chosen by dispatchType. Mode 0 posts an empty
 * list to the card view model's frameLiveData. Mode 1 passes the exception message to a token
 * listener's callback on that listener's executor. Any other mode fails a TaskCompletionSource
 * with the same exception. target must be the type that its mode casts to.
 */
package app.card.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import u9.TokenProvider;

public final class FailureDispatcher implements OnFailureListener {
    public final int dispatchType;
    public final Object target;

    public FailureDispatcher(Object target, int dispatchType) {
        this.dispatchType = dispatchType;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exc) {
        switch (this.dispatchType) {
            case 0: {
                CreateCardViewModel viewModel = (CreateCardViewModel) this.target;
                viewModel.frameLiveData.postValue(new ArrayList<>());
                return;
            }
            case 1: {
                TokenProvider.Listener listener = (TokenProvider.Listener) this.target;
                String message = exc.getMessage();
                // The listener must be an ExecutorTokenListener; its executor and callback fields
                // are read directly.
                u9.ExecutorTokenListener wrapper = (u9.ExecutorTokenListener) listener;
                Executor executor = wrapper.executor;
                s9.TokenSource.Callback callback = wrapper.callback;
                // The callback is run later on the listener's executor rather than on the failing
                // task's thread; it is given the code 4 and the message, which may be null.
                executor.execute(new androidx.lifecycle.CallbackTask(callback, 4, message));
                return;
            }
            default:
                ((TaskCompletionSource) this.target).setException(exc);
                return;
        }
    }
}
