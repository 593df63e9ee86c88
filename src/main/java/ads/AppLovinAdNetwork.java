/*
 * Serves two ad kinds from one configuration. loadAd requests an MREC view with mRectPlacementId
 * and suspends the caller until AppLovinBannerListener resumes it with the view or null.
 * Interstitials use one cached MaxInterstitialAd, a loading flag and a stored AdCallback. The
 * interstitial listeners also read and change these fields. Every readiness check, preload, reload
 * and show calls loadInterstitial. showInterstitial stores the callback, then either shows a ready
 * ad or reports false at once. The outcome of a shown ad reaches the callback later through the
 * listener on that ad.
 */
package ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

import callbacks.AdCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CancellableContinuationImpl;
import logging.AdLogger;

public final class AppLovinAdNetwork implements AdNetwork {

    public int adNetworkType;
    /**
     * Read on every request, so changes to its ids apply to the next load.
     */
    public AdPlacementIds config;
    /**
     * Set at the start of each show. It is cleared when the show ends, fails or cannot start. A
     * second show before the first ends replaces the earlier callback.
     */
    public AdCallback callback;
    /**
     * The single cached interstitial. loadInterstitial replaces it, and showInterstitial sets it
     * to null when nothing is ready.
     */
    public MaxInterstitialAd interstitialAd;
    /** True from a request until its listener hears loaded or failed: that ad is kept meanwhile. */
    public boolean loading;
    public AppLovinAdNetwork(AdPlacementIds config) {
        this.config = config;
        // showInterstitial and both interstitial listeners pass this value to AdNetworkNames.name when reporting
        // a finished ad.
        this.adNetworkType = 3;
    }

    @Override
    public final int getAdNetworkType() {
        return this.adNetworkType;
    }

    @Override
    public final Object loadAd(Activity activity, Continuation continuation) {
        String placementid = config.mRectPlacementId;
        MaxAdFormat maxAdFormat = MaxAdFormat.MREC;
        Intrinsics.checkNotNullExpressionValue(maxAdFormat, "MREC");
        // Wraps the intercepted caller continuation so the banner listener can resume it.
        // initCancellability ties it to the caller's job before the request starts.
        CancellableContinuationImpl cancellableContinuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(continuation), 1);
        cancellableContinuation.initCancellability();
        MaxAdView adView = new MaxAdView(placementid, maxAdFormat, activity);
        adView.setListener(new AppLovinBannerListener(cancellableContinuation, adView));

        String message = "Tobin Aplovin banner requesting " + maxAdFormat.getDisplayName() + " " + placementid;
        System.out.println(message);
        adView.loadAd();
        // While the load is pending this returns the suspension marker, so the caller suspends
        // until the listener resumes. If the listener has already resumed, the value itself is
        // returned.
        return cancellableContinuation.getResult();
    }

    @Override
    public final void preloadAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        loadInterstitial(activity);
    }

    @Override
    public final void showAdWithCallback(Activity activity, AdCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        showInterstitial(activity, callback);
    }

    @Override
    public final boolean canShow(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // This starts a load first. If the cached ad exists but is not ready, it is still loading
        // or is replaced by a new request, so this returns false.
        loadInterstitial(activity);
        if (interstitialAd == null) {
            return false;
        }
        return interstitialAd.isReady();
    }

    @Override
    public final void showAd(Activity activity, AdCallback callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        showInterstitial(activity, callback);
    }

    @Override
    public final void reloadAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        loadInterstitial(activity);
    }

    @Override
    public final boolean hasLoadedAd(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Works the same as canShow: the check itself starts a load when the cached ad is absent
        // or neither ready nor loading.
        loadInterstitial(activity);
        if (interstitialAd == null) {
            return false;
        }
        return interstitialAd.isReady();
    }

    /**
     * A ready or still loading ad is kept. A replaced not-ready ad gets MylovinInterstitialListener,
     * while a first request gets AppLovinInterstitialListener. Both use interstitialPlacementId.
     */
    public final void loadInterstitial(Activity activity) {
        if (this.interstitialAd != null) {
            String message = "Tobin applovin interstitialAd != null";
            System.out.println(message);
            Intrinsics.checkNotNull(interstitialAd);
            if (interstitialAd.isReady()) {
                String readyMessage = "Tobin applovin interstitialAd already loaded";
                System.out.println(readyMessage);
                AdLogger.log(activity, " applovin interstitialAd already loaded");
            } else if (!this.loading) {
                this.interstitialAd = new MaxInterstitialAd(config.interstitialPlacementId, activity);
                MaxInterstitialAd newAd = this.interstitialAd;
                newAd.setListener(new MylovinInterstitialListener(activity, this, newAd));
                Intrinsics.checkNotNull(interstitialAd);
                // The flag is set before loadAd, so a call in between sees the request as running.
                // The listener clears it on loaded or failed.
                this.loading = true;
                interstitialAd.loadAd();
            }
        } else {
            String requestMessage = "Tobin applovin interstitialAd new request";
            System.out.println(requestMessage);
            this.interstitialAd = new MaxInterstitialAd(config.interstitialPlacementId, activity);
            MaxInterstitialAd newAd = this.interstitialAd;
            newAd.setListener(new AppLovinInterstitialListener(activity, this, newAd));
            if (interstitialAd != null) {
                this.loading = true;
                interstitialAd.loadAd();
            }
        }
    }

    public final void showInterstitial(Activity activity, AdCallback callback) {
        // The callback is stored before branching, so the listener of a shown ad can still report
        // to it after this method returns.
        this.callback = callback;
        String message = "Tobin applovin showInterstitialAd";
        System.out.println(message);

        MaxInterstitialAd maxInterstitialAd;
        maxInterstitialAd = this.interstitialAd;
        if (maxInterstitialAd != null) {
            if (maxInterstitialAd.isReady()) {
                maxInterstitialAd = this.interstitialAd;
                Intrinsics.checkNotNull(maxInterstitialAd);
                // The field keeps the shown ad. The result comes from the listener's hide or
                // display-failure event, not from here.
                maxInterstitialAd.showAd();
            } else {
                AdCallback mcallback = this.callback;
                if (mcallback != null) {
                    // Nothing is ready, so the caller hears false at once. Dropping the ad makes
                    // the following loadInterstitial start a fresh request with
                    // AppLovinInterstitialListener.
                    mcallback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(this.adNetworkType), false);
                }
                this.callback = null;
                this.interstitialAd = null;
            }
        } else {
            AdCallback mcallback = this.callback;
            if (mcallback != null) {
                mcallback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(this.adNetworkType), false);
            }
            this.callback = null;
            this.interstitialAd = null;
        }
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Every show attempt ends with loadInterstitial. It requests a new ad unless the cached
        // one is ready or still loading.
        loadInterstitial(activity);
    }

}
