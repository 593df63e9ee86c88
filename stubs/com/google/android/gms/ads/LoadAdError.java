// Stand-in for Google Mobile Ads' LoadAdError (com.google.android.gms:play-services-ads, not served).
// The stand-in loads never fail, so nothing here makes one.
package com.google.android.gms.ads;

/**
 * There is no getResponseInfo here, unlike the real class.
 */
public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }
}
