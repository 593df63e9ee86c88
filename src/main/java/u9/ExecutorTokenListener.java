/*
 * Pairs a token callback with the executor it must run on. onToken does not call the callback
 * directly; it queues the call on that executor, so the callback runs on whatever thread the
 * executor picks.
 */
package u9;

import java.util.concurrent.Executor;

/**
 * A token request: the callback and the executor it is called on.
 */
public final class ExecutorTokenListener implements TokenProvider.Listener {
    public final Executor executor;
    public final s9.TokenSource.Callback callback;

    public ExecutorTokenListener(Executor executor, s9.TokenSource.Callback callback) {
        this.executor = executor;
        this.callback = callback;
    }

    /** Hands the token to the callback on the executor. */
    public void onToken(String token) {
        executor.execute(() -> callback.onToken(token));
    }
}
