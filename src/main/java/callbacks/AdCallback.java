/*
 * Implementations that only need to move on ignore both arguments, as CategoryCallback does.
 */
package callbacks;

/**
 * Runs when an ad step ends: the network's name and whether an ad was shown. Every screen's
 * navigation waits on it, so it is always called.
 */
public interface AdCallback {
    void onAdFinished(String network, boolean shown);
}
