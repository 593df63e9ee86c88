package app.card.listeners;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import u9.q0_2;

/**
 * Failure counterpart of SuccessDispatcher, using the same dispatchType numbering.
 */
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
                // An empty list still reaches observers, so screens waiting on frames get a result
                // instead of nothing.
                CreateCardViewModel viewModel = (CreateCardViewModel) this.target;
                viewModel.frameLiveData.postValue(new ArrayList<>());
                return;
            }
            case 1: {
                q0_2.a_2 listener = (q0_2.a_2) this.target;
                String message = exc.getMessage();
                u9.e_2 wrapper = (u9.e_2) listener;
                Executor executor = wrapper.a;
                s9.c_2.a_2 callback = wrapper.b;
                // The message goes to the callback on the wrapper's executor, not on the thread
                // that reported the failure.
                executor.execute(new androidx.lifecycle.CallbackTask(callback, 4, message));
                return;
            }
            // setException also throws if the source is already complete.
            default:
                ((TaskCompletionSource) this.target).setException(exc);
                return;
        }
    }
}
