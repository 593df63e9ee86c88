// Stand-in for Unity Ads' UnityAds (com.unity3d.ads:unity-ads, not served): initialize answers
// complete after a post to the main looper; show after that reports start, then complete, each
// posted; show before it reports NOT_INITIALIZED.
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {
    private static volatile boolean initialized;

    private UnityAds() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static void initialize(Context context, String gameId, IUnityAdsInitializationListener initializationListener) {
        // This always succeeds and ignores the context and game id, while Unity Ads can call
        // onInitializationFailed.
        new Handler(Looper.getMainLooper()).post(() -> {
            initialized = true;
            if (initializationListener != null) initializationListener.onInitializationComplete();
        });
    }

    public static void show(Activity activity, String placementId, IUnityAdsShowListener showListener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (!initialized) {
            main.post(() -> showListener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_INITIALIZED,
                    "Unity Ads is not initialized"));
            return;
        }
        main.post(() -> showListener.onUnityAdsShowStart(placementId));
        // This shows nothing and always reports COMPLETED, while Unity Ads plays an ad and may
        // report SKIPPED.
        main.post(() -> showListener.onUnityAdsShowComplete(placementId, UnityAdsShowCompletionState.COMPLETED));
    }

    public enum UnityAdsInitializationError {
        INTERNAL_ERROR
    }

    public enum UnityAdsShowError {
        NOT_INITIALIZED
    }

    public enum UnityAdsShowCompletionState {
        SKIPPED, COMPLETED
    }
}
