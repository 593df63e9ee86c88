package ads

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import logging.AdLogger

/**
 * Dismissal is the only place here that completes pendingCallback, and it always passes true.
 */
class InterstitialShowCallback(
    val tracker: p9.d_2,
    val entryManager: AdMobManager,
    val context: Context

) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        System.out.println("Tarvo AdMob onAdDismissedFullScreenContent")
        tracker.b(DismissTrackingListener(tracker))
        // Recorded before reloading so shouldRequestAd measures the cool-down from this dismissal.
        entryManager.lastDismissTime = System.currentTimeMillis()
        entryManager.pendingCallback?.onAdFinished(
            com.applovin.impl.mediation.ads.c_2.g(entryManager.getAdNetworkType()),
            true
        )
        entryManager.pendingCallback = null
        // Must be nulled before requestFullAd, whose guard returns early while an ad is held.
        entryManager.interstitialAd = null
        entryManager.requestFullAd(context)
    }

    /**
     * Each nested listener writes its key's present value back plus one, otherwise 1. A present
     * value must be a Long or the cast throws.
     */
    class DismissTrackingListener(val tracker: p9.d_2) : p9.n_2 {
        override fun a(dataSnapshot: y5.e_2) {
            if (dataSnapshot.e("dismiss").f() != null) {
                val requestCount = dataSnapshot.e("dismiss").f() as Long
                tracker.c("dismiss").e(requestCount + 1)
            } else {
                tracker.c("dismiss").e(1)
            }
        }

        override fun b(error: p9.a_2) {
            System.out.println("Tarvo tracking onCancelled ${error.b}")
        }
    }

    class ShowTrackingListener(val tracker: p9.d_2) : p9.n_2 {
        override fun a(dataSnapshot: y5.e_2) {
            if (dataSnapshot.e("show").f() != null) {
                val requestCount = dataSnapshot.e("show").f() as Long
                tracker.c("show").e(requestCount + 1)
            } else {
                tracker.c("show").e(1)
            }
        }

        override fun b(error: p9.a_2) {
            System.out.println("Tarvo tracking onCancelled ${error.b}")
        }
    }

    class FailedToShowTrackingListener(val tracker: p9.d_2) : p9.n_2 {
        override fun a(dataSnapshot: y5.e_2) {
            if (dataSnapshot.e("failedToShow").f() != null) {
                val requestCount = dataSnapshot.e("failedToShow").f() as Long
                tracker.c("failedToShow").e(requestCount + 1)
            } else {
                tracker.c("failedToShow").e(1)
            }
        }

        override fun b(error: p9.a_2) {
            System.out.println("Tarvo tracking onCancelled ${error.b}")
        }
    }

    class ImpressionTrackingListener(val tracker: p9.d_2) : p9.n_2 {
        override fun a(dataSnapshot: y5.e_2) {
            if (dataSnapshot.e("impression").f() != null) {
                val requestCount = dataSnapshot.e("impression").f() as Long
                tracker.c("impression").e(requestCount + 1)
            } else {
                tracker.c("impression").e(1)
            }
        }

        override fun b(error: p9.a_2) {
            System.out.println("Tarvo tracking onCancelled ${error.b}")
        }
    }

    /**
     * Only counts the failure. pendingCallback and interstitialAd are left as they are.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        AdLogger.log(context," AdMob onAdFailedToShow ")
        tracker.b(FailedToShowTrackingListener(tracker))
    }

    override fun onAdImpression() {
        super.onAdImpression()
        tracker.b(ImpressionTrackingListener(tracker))
    }

    override fun onAdShowedFullScreenContent() {
        System.out.println("Tarvo AdMob onAdShowedFullScreenContent ")
        AdLogger.log(context," AdMob onAdShowedFullScreenContent ")
        tracker.b(ShowTrackingListener(tracker))
    }
}
