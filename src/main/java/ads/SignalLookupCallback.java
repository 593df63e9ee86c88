/*
 * Guava calls exactly one of the two methods once the lookup's future finishes, so each request is
 * reported to the sink once, keyed by its request string.
 */
package ads;

import com.google.common.util.concurrent.FutureCallback;

/** Reports a finished signal lookup to the sink: the found value, or null when it failed or timed out. */
public final class SignalLookupCallback implements FutureCallback<Object> {
    public final SignalLoader loader;
    public final SignalSink sink;
    public final String request;

    public SignalLookupCallback(SignalLoader loader, SignalSink sink, String request) {
        this.loader = loader;
        this.sink = sink;
        this.request = request;
    }

    @Override
    public void onSuccess(Object result) {
        sink.report(request, result);
    }

    @Override
    public void onFailure(Throwable exception) {
        // A failure reports null, the same value as an empty result.
        sink.report(request, null);
    }
}
