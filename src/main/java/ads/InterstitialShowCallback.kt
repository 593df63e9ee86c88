/*
 * Handles the full-screen events of a general interstitial loaded by AdMobManager.requestFullAd
 * and counts each event under the "full" tracker node. Dismissal and show failure both complete
 * entryManager.pendingCallback, clear it and interstitialAd, then call requestFullAd. That call
 * only loads again because interstitialAd is now null. Dismissal also stamps lastDismissTime,
 * which starts the cool-down checked by shouldRequestAd. The nested counter listeners are shared
 * with EntryFullShowListener, which points them at the "entry" node instead.
 */
package ads

import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener
import logging.AdLogger

/**
 * Dismissal completes pendingCallback with true, a failed show with false.
 */
class InterstitialShowCallback(
    val tracker: DatabaseReference,
    val entryManager: AdMobManager,
    val context: Context

) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        System.out.println("Tarvo AdMob onAdDismissedFullScreenContent")
        tracker.addListenerForSingleValueEvent(DismissTrackingListener(tracker))
        // Read by shouldRequestAd: with the default 60 s limit, hasLoadedAd stays false for a
        // minute after this point, even once a new ad loads.
        entryManager.lastDismissTime = System.currentTimeMillis()
        entryManager.pendingCallback?.onAdFinished(
            com.applovin.impl.mediation.ads.AdNetworkNames.name(entryManager.getAdNetworkType()),
            true
        )
        entryManager.pendingCallback = null
        // Must be cleared before requestFullAd, because that call returns without loading while
        // interstitialAd is set.
        entryManager.interstitialAd = null
        entryManager.requestFullAd(context)
    }

    /**
     * Same read-then-write counter as its siblings: one read, then the child plus one, or 1 when
     * absent. A stored non-Long value makes the cast throw.
     */
    class DismissTrackingListener(val tracker: DatabaseReference) : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (dataSnapshot.child("dismiss").value != null) {
                val requestCount = dataSnapshot.child("dismiss").value as Long
                tracker.child("dismiss").setValue(requestCount + 1)
            } else {
                tracker.child("dismiss").setValue(1)
            }
        }

        override fun onCancelled(error: DatabaseError) {
            System.out.println("Tarvo tracking onCancelled ${error.message}")
        }
    }

    /**
     * Counts "show", written when the ad takes the screen.
     */
    class ShowTrackingListener(val tracker: DatabaseReference) : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (dataSnapshot.child("show").value != null) {
                val requestCount = dataSnapshot.child("show").value as Long
                tracker.child("show").setValue(requestCount + 1)
            } else {
                tracker.child("show").setValue(1)
            }
        }

        override fun onCancelled(error: DatabaseError) {
            System.out.println("Tarvo tracking onCancelled ${error.message}")
        }
    }

    /**
     * Counts "failedToShow" for ads that never took the screen.
     */
    class FailedToShowTrackingListener(val tracker: DatabaseReference) : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (dataSnapshot.child("failedToShow").value != null) {
                val requestCount = dataSnapshot.child("failedToShow").value as Long
                tracker.child("failedToShow").setValue(requestCount + 1)
            } else {
                tracker.child("failedToShow").setValue(1)
            }
        }

        override fun onCancelled(error: DatabaseError) {
            System.out.println("Tarvo tracking onCancelled ${error.message}")
        }
    }

    /**
     * Counts "impression", which arrives through its own callback, separate from show.
     */
    class ImpressionTrackingListener(val tracker: DatabaseReference) : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (dataSnapshot.child("impression").value != null) {
                val requestCount = dataSnapshot.child("impression").value as Long
                tracker.child("impression").setValue(requestCount + 1)
            } else {
                tracker.child("impression").setValue(1)
            }
        }

        override fun onCancelled(error: DatabaseError) {
            System.out.println("Tarvo tracking onCancelled ${error.message}")
        }
    }

    /**
     * Counts the failure, tells pendingCallback false and drops the ad, as dismissal does, for a
     * new load.
     */
    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)
        AdLogger.log(context," AdMob onAdFailedToShow ")
        tracker.addListenerForSingleValueEvent(FailedToShowTrackingListener(tracker))
        entryManager.pendingCallback?.onAdFinished(
            com.applovin.impl.mediation.ads.AdNetworkNames.name(entryManager.getAdNetworkType()),
            false
        )
        entryManager.pendingCallback = null
        entryManager.interstitialAd = null
        // Unlike dismissal, this leaves lastDismissTime unchanged, so a failed show starts no
        // cool-down.
        entryManager.requestFullAd(context)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        tracker.addListenerForSingleValueEvent(ImpressionTrackingListener(tracker))
    }

    override fun onAdShowedFullScreenContent() {
        System.out.println("Tarvo AdMob onAdShowedFullScreenContent ")
        AdLogger.log(context," AdMob onAdShowedFullScreenContent ")
        tracker.addListenerForSingleValueEvent(ShowTrackingListener(tracker))
    }
}
