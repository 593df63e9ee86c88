/*
 * Bridges a Google Mobile Ads banner load to a waiting coroutine. The continuation is resumed with
 * the AdView when the banner loads, or with null when it fails to load. Impression and open events
 * are ignored.
 */
package ads;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CancellableContinuationImpl;

public final class AdmobBannerListener extends AdListener {
    public final AdView adView;
    public final CancellableContinuation<View> continuation;

    public AdmobBannerListener(CancellableContinuationImpl continuation, AdView adView) {

        this.continuation = continuation;
        this.adView = adView;

    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        Intrinsics.checkNotNullParameter(loadAdError, "loadAdError");
        String message = "Tobin admob banner onAdFailedToLoad " + loadAdError.getMessage();
        System.out.println(message);

        // A failed load resumes with null, and only while continuation.isActive() is true.
        if (continuation.isActive()) {
            continuation.resumeWith(null);
        }

    }

    @Override
    public final void onAdLoaded() {
        System.out.println("Tobin admob banner onAdLoaded ");
        if (continuation.isActive()) {
            // The loaded view goes to the caller. The isActive check skips a continuation that is
            // already resumed or cancelled, so a repeated load event cannot resume it twice.
            continuation.resumeWith(adView);
        }

    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdOpened() {
    }
}
