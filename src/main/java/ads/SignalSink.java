/*
 * SignalLookupCallback calls report once per finished lookup and passes null on failure.
 */
package ads;

/** Receives a signal request with what its lookup gave (null if nothing). */
public interface SignalSink {
    void report(String request, Object result);
}
