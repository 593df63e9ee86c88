/*
 * Adapts Unity Ads to the AdNetwork interface. Splash and fullscreen requests share one show path,
 * and the availability checks only test whether the SDK is initialized. A show requested before
 * initialization reports false at once and starts initialization, so a later request can succeed.
 * Preload and reload only initialize the SDK.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.zalralix.dailywishesgreeings.R;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

import callbacks.AdCallback;
import core.AppContextHolder;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Ref;
import logging.AdLogger;

public final class UnityAdNetwork implements AdNetwork {
    public UnityAdNetwork(AdPlacementIds adPlacementIds) {
        // networkType is fixed at 4 for every instance.
        this.networkType = 4;
        this.adUnitIds = adPlacementIds;
    }

    public int networkType;

    public AdPlacementIds adUnitIds;

    public int getAdNetworkType() {
        return this.networkType;
    }

    public void showAdWithCallback(Activity activity, AdCallback adCallback) {
        AdLogger.log(activity, " call unity showInterstitialAd");
        this.showFullScreen(activity, adCallback);
    }

    public final void showFullScreen(Activity activity, final AdCallback adCallback) {
        if (UnityAds.isInitialized()) {
            AdLogger.log(activity, " show UNity Full ad with id " + this.adUnitIds.interstitialPlacementId);
            // UnityShowListener later completes adCallback with true on completion or false on
            // failure.
            UnityAds.show(activity, this.adUnitIds.interstitialPlacementId, new UnityShowListener(adCallback, this, activity));
        } else {
            // Reported before initialization starts, so the caller never waits for it.
            adCallback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(this.networkType), false);
            logUnity("UnityAds.initialize " + this.adUnitIds.gameId);
            initUnityAds(activity);
        }
    }

    public void showAd(Activity activity, AdCallback splashAdCallback) {
        this.showFullScreen(activity, splashAdCallback);
    }

    public Object loadAd(Activity activity, Continuation loadContinuation) {
        return null;
    }

    public void preloadAd(Activity activity) {
        initUnityAds(activity);
    }

    /**
     * True as soon as the SDK is initialized. No per-placement load is checked.
     */
    public boolean canShow(Activity activity) {
        return UnityAds.isInitialized();
    }

    public void reloadAd(Activity activity) {
        initUnityAds(activity);
    }

    public boolean hasLoadedAd(Activity activity) {
        return UnityAds.isInitialized();
    }

    /**
     * Static and guarded by isInitialized, so any instance or caller may invoke it. Calls made
     * while an earlier initialize is still running are not filtered by this check.
     */
    public static void initUnityAds(Activity activity) {
        if (!UnityAds.isInitialized()) {
            // Prefer the shared application context, fall back to the activity's one
            final Ref.ObjectRef ctx = new Ref.ObjectRef();
            ctx.element = AppContextHolder.context;
            if (((Context) ctx.element) == null) {
                ctx.element = activity.getApplicationContext();
            }

            // The game id comes from a string resource, not from adUnitIds. If no context was
            // found, null is passed as the id.
            UnityAds.initialize((Context) ctx.element, ((Context) ctx.element) != null ? ((Context) ctx.element).getString(R.string.unity_game_id) : null, new IUnityAdsInitializationListener() {
                public void onInitializationComplete() {
                    // Initialization results are only logged. Nothing here retries or reports them
                    // to a callback.
                    if (((Context) ctx.element) != null) {
                        AdLogger.log((Context) ctx.element, "Unity onInitializationComplete ");
                    }

                }

                public void onInitializationFailed(UnityAds.UnityAdsInitializationError unityAdsInitializationError, String s) {
                    if (((Context) ctx.element) != null) {
                        AdLogger.log((Context) ctx.element, "Unity onInitialization Failed " + s);
                    }

                }
            });
        }

    }

    public static void logUnity(String message) {

        String line = "Jordan SMUnity " + message;
        System.out.println(line);
    }
}
