/*
 * Resumes a coroutine waiting for an MREC MaxAdView to load. It resumes with the view on success,
 * or destroys the view and resumes with null on failure. Both resumptions happen only while the
 * continuation is active, so cancellation or a repeated event does not resume it twice. Display,
 * click, expand, collapse and hide events are ignored.
 */
package ads;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class AppLovinBannerListener implements MaxAdViewAdListener {
    public final MaxAdView adView;
    public final CancellableContinuation<View> continuation;

    public AppLovinBannerListener(CancellableContinuationImpl continuation, MaxAdView adView) {

        this.continuation = continuation;
        this.adView = adView;

    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        Intrinsics.checkNotNullParameter(ad, "ad");
        // Resumption happens only while continuation.isActive() is true.
        if (continuation.isActive()) {
            continuation.resumeWith(adView);
        }
        String message = "applovin native onAdLoaded ";
        System.out.println(message);

    }


    /**
     * These remaining view events need no handling here, since this listener only serves the load.
     */
    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        Intrinsics.checkNotNullParameter(adUnitId, "adUnitId");
        Intrinsics.checkNotNullParameter(error, "error");
        System.out.println("Tobin applovin native onAdLoadFailed ");
        // The failed view is destroyed before resuming, so the caller receives null and never a
        // failed view.
        adView.destroy();
        if (continuation.isActive()) {
            continuation.resumeWith(null);
        }

    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }
}
