/*
 * Resumes a coroutine waiting for an Audience Network banner. It resumes with the AdView when the
 * banner loads, or with null on error, each time only while the continuation is still active.
 * Impression and click events are ignored.
 */
package ads;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class FacebookBannerListener implements AdListener {
    public final AdView adView;
    public final CancellableContinuation<View> continuation;

    public FacebookBannerListener(CancellableContinuationImpl continuation, AdView adView) {
        this.continuation = continuation;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        System.out.println("Tobin fb banner onAdLoaded ");
        if (continuation.isActive()) {
            // A continuation that is already resumed or cancelled is skipped, so it is never
            // resumed twice.
            continuation.resumeWith(adView);
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError error) {

        // The error may be null here, in which case the logged message ends in null.
        String message = "Tobin fb banner onError " + (error != null ? error.getErrorMessage() : null);
        System.out.println(message);

        // Resumption happens only while continuation.isActive() is true.
        if (continuation.isActive()) {
            continuation.resumeWith(null);
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }
}
