/*
 * An implementer gets the value through requestAd and the thrown cause through onFailure.
 */
package ads;

/** Told the result of an asynchronous ad request, or its failure. */
public interface ResultListener {
    void requestAd(Object result);

    void onFailure(Throwable exception);
}
