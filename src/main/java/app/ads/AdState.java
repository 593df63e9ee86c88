package app.ads;

/**
 * The value of AdsHandler.adState; screens read it before an AdsHandler call, which starts
 * AdsHandler.
 */
public final class AdState {
}
