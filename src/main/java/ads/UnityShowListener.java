/*
 * Completes one AdCallback when a Unity show ends: true on completion, false on failure, both
 * tagged with the owner's networkType. Each outcome is also logged. Show starts are logged and
 * clicks are ignored.
 */
package ads;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import callbacks.AdCallback;
import logging.AdLogger;

public final class UnityShowListener implements IUnityAdsShowListener {
    public UnityShowListener(AdCallback adCallback, UnityAdNetwork unityAdNetwork, Activity activity) {
        this.callback = adCallback;
        owner = unityAdNetwork;
        this.activity = activity;
    }

    public void onUnityAdsShowStart(String s) {
        AdLogger.log(this.activity, "UNity onUnityAdsShowStart ");
    }

    public void onUnityAdsShowClick(String s) {
    }

    public void onUnityAdsShowComplete(String s, UnityAds.UnityAdsShowCompletionState unityAdsShowCompletionState) {
        UnityAdNetwork.logUnity("onUnityAdsShowComplete " + s);
        AdLogger.log(this.activity, " onUnityAdsShowComplete " + s);
        // Reports true whatever the completion state is, so a skipped show and a completed show
        // report alike.
        callback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(owner.networkType), true);
    }

    public void onUnityAdsShowFailure(String s, UnityAds.UnityAdsShowError unityAdsShowError, String s1) {
        // The callback is invoked before the logging calls.
        callback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(owner.networkType), false);
        UnityAdNetwork.logUnity("onUnityAdsShowFailure " + unityAdsShowError.name());
        AdLogger.log(activity, " onUnityAdsShowFailure " + unityAdsShowError.name() + " Unity GAME ID " + owner.adUnitIds.gameId);
    }

    public final AdCallback callback;
    public final UnityAdNetwork owner;
    public final Activity activity;
}
