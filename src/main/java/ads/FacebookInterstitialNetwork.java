/*
 * Manages two Facebook interstitial slots and an on-demand rectangle banner behind the AdNetwork
 * interface. interstitialAd serves the entry (splash) flow and mInterstitialAd the other
 * fullscreen placements. Each slot has its own load method, show method and pending AdCallback
 * field. A callback is completed with false at once when no ad can be shown, or with true later
 * from the dismissal listener. Both show methods end by requesting the next ad, and canShow and
 * hasLoadedAd also start a load before testing, so each slot keeps refilling itself.
 */
package ads;

import android.app.Activity;
import android.content.Context;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import callbacks.AdCallback;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CancellableContinuationImpl;

/**
 * <h1>Facebook Interstitial Network</h1>
 * This class is responsible for requesting, loading and showing Facebook Interstitial ads to the user.
 */

public final class FacebookInterstitialNetwork implements AdNetwork {
    /**
     * The type of Network Ad.
     */
    public int networkType;

    /**
     * The holder of all the Facebook ad units.
     */
    public AdPlacementIds adUnitIds;
    /**
     * Interstitial ad to be shown on the screen when the user enters the app.
     */

    public InterstitialAd interstitialAd;
    /**
     * Interstitial ad for the other fullscreen placements in the app.
     */
    public InterstitialAd mInterstitialAd;


    /**
     * Pending callback of the entry flow. showAd sets it, and it is cleared once reported: with
     * false right away, or with true by the entry listener on dismissal.
     */
    public AdCallback splashCallback;

    /**
     * Pending callback of the fullscreen flow. It is shared with FbFullLoadListener and
     * FbInterstitialListener, which report true and clear it on dismissal.
     */
    public AdCallback fullScreenCallback;


    /**
     * networkType starts at 2. The ids are read from adPlacementIds at each load, not at
     * construction.
     */
    public FacebookInterstitialNetwork(AdPlacementIds adPlacementIds) {
        networkType = 2;
        adUnitIds = adPlacementIds;
    }


    @Override
    public int getAdNetworkType() {
        return networkType;
    }

    /**
     * Shows the entry ad if it is loaded. Otherwise, or if the show fails, it reports false at
     * once, so the splash flow is not left waiting. Either way a new entry ad is requested
     * afterwards.
     */
    @Override
    public void showAd(Activity activity, AdCallback splashAdCallback) {
        System.out.println("Jordan fb entry mInterstitialAd showInterstitialAd ");
        // Stored before the check so that the dismissal listener of a shown ad can find it later.
        splashCallback = splashAdCallback;
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            try {
                // On success the callback stays pending until the entry listener sees the ad
                // dismissed.
                interstitialAd.show();
                System.out.println("Jordan fb entry mInterstitialAd show fb ad ");
            } catch (IllegalStateException e) {
                // A failed show reports false, as when no ad is loaded.
                System.out.println("Jordan fb entry mInterstitialAd show fb ad " + e.getMessage());
                splashCallback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(networkType), false);
                splashCallback = null;
                // Dropping the ad makes loadInterstitial below build a fresh one instead of
                // returning early.
                interstitialAd = null;
            }
        } else {
            System.out.println("Jordan fb entry mInterstitialAd no fb ad loaded callback ");
            splashCallback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(networkType), false);
            splashCallback = null;
            interstitialAd = null;

        }
        // Requests the next entry ad. loadInterstitial returns early if the current object still
        // reports loaded.
        loadInterstitial(activity);
    }

    @Override
    public boolean canShow(Activity activity) {
        // A load is started before the check, so a false result may turn true on a later call once
        // the request completes.
        loadInterstitial(activity);
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            return true;
        }
        return false;
    }

    @Override
    public void preloadAd(Activity activity) {
        loadInterstitial(activity);
    }

    @Override
    public void showAdWithCallback(Activity activity, AdCallback adCallback) {
        System.out.println("Jordan fb mInterstitialAd showInterstitialAd ");
        // Stored first so that FbFullLoadListener or FbInterstitialListener can report on it when
        // the ad is dismissed.
        fullScreenCallback = adCallback;


        // Mirrors showAd for the fullscreen slot, except that the refill comes from
        // loadFullScreen.
        if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
            try {
                mInterstitialAd.show();
                System.out.println("Jordan fb mInterstitialAd show fb ad ");
            } catch (IllegalStateException e) {
                System.out.println("Jordan fb mInterstitialAd show fb ad " + e.getMessage());
                fullScreenCallback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(networkType), false);
                fullScreenCallback = null;
                mInterstitialAd = null;
            }
        } else {
            System.out.println("Jordan fb mInterstitialAd no fb ad loaded callback ");
            fullScreenCallback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(networkType), false);
            fullScreenCallback = null;
            // Cleared so that loadFullScreen takes its null branch and builds a new ad with
            // FbInterstitialListener.
            mInterstitialAd = null;
        }
        loadFullScreen(activity);
    }

    @Override
    public boolean hasLoadedAd(Activity activity) {
        // Same ordering as canShow: the request starts first, then the current slot is tested.
        loadFullScreen(activity);
        if (mInterstitialAd != null && mInterstitialAd.isAdLoaded()) {
            return true;
        }
        return false;
    }

    @Override
    public void reloadAd(Activity activity) {
        loadFullScreen(activity);
    }

    /**
     * Loads a 250-high rectangle banner for mRectPlacementId. The outcome reaches the continuation
     * through FacebookBannerListener, and the method returns continuation.getResult().
     */
    @Override
    public Object loadAd(Activity activity, Continuation loadContinuation) {
        // The banner is built on the application context rather than on the activity itself.
        Context context = activity.getApplicationContext();
        String adId = adUnitIds.mRectPlacementId;

        AdSize adSize = AdSize.RECTANGLE_HEIGHT_250;
        // Wraps the intercepted caller continuation in a cancellable one with resume mode 1. The
        // listener resumes it when the load ends.
        CancellableContinuationImpl continuation = new CancellableContinuationImpl<>(IntrinsicsKt.intercepted(loadContinuation), 1);
        // Must run before the continuation is handed to the listener, so that cancellation of the
        // caller's job reaches it.
        continuation.initCancellability();

        AdView mAdView = new AdView(context, adId, adSize);

        // Set the adListener
        System.out.println("Jordan fb banner requesting size " + adSize.getHeight() + ' ' + adId);
        // The listener holds both the continuation and the view, so the load outcome is delivered
        // only through it.
        AdListener adListener = new FacebookBannerListener(continuation, mAdView);

        mAdView.loadAd(mAdView.buildLoadAdConfig().withAdListener(adListener).build());
        // Returns COROUTINE_SUSPENDED while the load is pending, or the value directly if the
        // listener has already resumed it.
        return continuation.getResult();
    }

    /**
     * Keeps an entry ad that is already loaded and otherwise builds a new one in its place. Its
     * listener only acts on dismissal, reporting true to splashCallback. Errors and loads are only
     * logged.
     */
    public final void loadInterstitial(Context context) {
        // Only an ad that has finished loading is kept. An ad that is still loading, or whose load
        // failed, is replaced by the lines below.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            return;
        }
        System.out.println("Jordan fb entry mInterstitialAd requestInterstitialAd " + adUnitIds.entryFullPlacementId);
        interstitialAd = new InterstitialAd(context, adUnitIds.entryFullPlacementId);
        // splashCallback is read when the dismissal happens, not at load time, so it serves
        // whichever showAd call displayed this ad.
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                System.out.println("Jordan fb mInterstitialAd onInterstitialDisplayed");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                if (splashCallback != null) {
                    splashCallback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(networkType), true);
                    splashCallback = null;
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // The failed ad stays in interstitialAd. It is not loaded, so the next
                // loadInterstitial call replaces it.
                System.out.println("Jordan fb mInterstitialAd onError " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                System.out.println("Jordan fb mInterstitialAd onAdLoaded ");
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {
                System.out.println("Jordan fb mInterstitialAd onLoggingImpression");
            }
        };
        assert interstitialAd != null;
        // Starts the asynchronous request. Its outcome arrives only through the listener above.
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
    }

    /**
     * Keeps a loaded fullscreen ad as it is. An unloaded one is replaced under FbFullLoadListener,
     * and an empty slot gets a new ad under FbInterstitialListener. Both listeners report
     * dismissal and call this method again to refill the slot.
     */
    public void loadFullScreen(Context context) {
        System.out.println("Jordan fb mInterstitialAd requestInterstitialAd " + adUnitIds.interstitialPlacementId);
        if (mInterstitialAd != null) {
            if (mInterstitialAd.isAdLoaded()) {
                System.out.println("Jordan fb mInterstitialAd already loaded");
            } else {
                System.out.println("Jordan fb mInterstitialAd requesting");
                mInterstitialAd.isAdLoaded();
                // The previous object, still loading or failed, is dropped without being
                // destroyed.
                mInterstitialAd = new InterstitialAd(context, adUnitIds.interstitialPlacementId);
                InterstitialAdListener interstitialAdListener = new FbFullLoadListener(context, this);
                assert mInterstitialAd != null;
                mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
            }
        } else {
            System.out.println("Jordan fb mInterstitialAd " + adUnitIds.interstitialPlacementId);
            // Reached on first use and after showAdWithCallback has cleared the slot.
            mInterstitialAd = new InterstitialAd(context, adUnitIds.interstitialPlacementId);
            InterstitialAdListener interstitialAdListener = new FbInterstitialListener(context, this);
            assert mInterstitialAd != null;
            mInterstitialAd.loadAd(mInterstitialAd.buildLoadAdConfig().withAdListener(interstitialAdListener).build());
            System.out.println("Jordan fb full requesting");
        }
    }
}
