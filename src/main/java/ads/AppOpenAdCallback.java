/*
 * Follows an app-open ad's full-screen lifecycle on AppOpenManager. Showing sets isShowingAd.
 * Dismissal clears the spent ad and the flag, then calls fetchAd.
 */
package ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.sm.newadlib.networks.AppOpenManager;

import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdCallback extends FullScreenContentCallback {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.appOpenManager.isShowingAd = true;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show changes nothing, so isShowingAd and the cached ad stay as they were.
        Intrinsics.checkNotNullParameter(adError, "adError");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The ad is cleared before fetchAd runs, so fetchAd never sees the dismissed ad.
        this.appOpenManager.appOpenAd = null;
        this.appOpenManager.isShowingAd = false;
        this.appOpenManager.fetchAd();
    }
}
