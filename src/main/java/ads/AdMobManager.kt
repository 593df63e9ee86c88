/*
 * Loads and shows AdMob ads for one network slot: a medium-rectangle banner returned from a
 * suspend call, an entry interstitial for the splash path, and a general interstitial gated by a
 * cool-down. Entry ads flow through requestEntryAd, canShow and showAd, and EntryFullShowListener
 * clears entryAd and entryReady once the ad closes or fails. General ads flow through
 * requestFullAd, hasLoadedAd and showAdWithCallback, and InterstitialLoadCallback and
 * InterstitialShowCallback write interstitialAd, interstitialReady, pendingCallback and
 * lastDismissTime back into this manager. Each request, load, failure and show event increments a
 * counter in Firebase Realtime Database under the network country code, then "entry" or "full".
 * canShow and hasLoadedAd also start a load when no ad is held.
 */
package ads

import android.app.Activity
import android.content.Context
import android.telephony.TelephonyManager
import com.zalralix.dailywishesgreeings.splash.SplashActivityRelease
import callbacks.AdCallback
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import core.AppContextHolder
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.AdLogger
import prefs.PreferenceHelper
import kotlin.coroutines.resume

/**
 * listener supplies the three placement ids used here: banner, entry interstitial and general
 * interstitial.
 */
class AdMobManager(val listener: AdPlacementIds) : AdNetwork {

    /**
     * Epoch millis of the last general-interstitial dismissal, written by
     * InterstitialShowCallback. Starting at 0 makes the first cool-down check pass, because the
     * elapsed seconds then equal the whole epoch time.
     */
    var lastDismissTime: Long = 0L
    // Network identifier reported to the completion callbacks
    private val adNetworkType = 1
    /**
     * Entry interstitial held from a successful load until it is shown or fails to show, or until
     * a later load fails. canShow only starts a new request while this is null.
     */
    var entryAd: InterstitialAd? = null
    var interstitialAd: InterstitialAd? = null
    /**
     * True only between a successful general load and the next requestFullAd call or load failure.
     */
    var interstitialReady = false
    /**
     * Callback from showAdWithCallback, held until InterstitialShowCallback reports dismissal or
     * show failure. It is nulled after each completion, so it runs once.
     */
    var pendingCallback: AdCallback? = null
    /**
     * Keeps requestFullAd from starting overlapping loads. InterstitialLoadCallback clears it on
     * either outcome.
     */
    var interstitialRequesting = false
    /**
     * Value returned by canShow. Only a successful entry load sets it true.
     */
    var entryReady = false
    /**
     * Start time of the latest entry request, used to bucket its load time.
     */
    var entryRequestTime = 0L

    init {
        System.out.println("Tarvo admob init")
        // Constructs an AppOpenManager with the stored app context when one is set. The instance
        // is not kept here.
        AppContextHolder.context?.let {
            com.sm.newadlib.networks.AppOpenManager(it)
        }
    }

    /**
     * Suspends until the banner loads, resuming with the AdView, or fails, resuming with null, so
     * callers must handle null.
     */
    override suspend fun loadAd(activity: Activity): Any? = suspendCancellableCoroutine { continuation ->
        val adView = AdView(activity.applicationContext)
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE)
        adView.setAdUnitId(listener.bannerPlacementId)
        adView.loadAd(AdRequest.Builder().build())
        System.out.println("Tarvo admob banner requesting")
        adView.setAdListener(object : AdListener() {
            override fun onAdLoaded() {
                // The isActive check stops a cancelled or already-resumed continuation from being
                // resumed again, which would throw.
                if (continuation.isActive) {
                    continuation.resume(adView)
                }
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                if (continuation.isActive) {
                    continuation.resume(null)
                }
            }
        })
    }

    /**
     * The call that starts a request always returns false, because requestEntryAd clears
     * entryReady before the load begins.
     */
    override fun canShow(activity: Activity): Boolean {
        val ctx = activity.applicationContext
        if (entryAd == null) requestEntryAd(ctx)
        return entryReady
    }

    /**
     * Network country code used as the root key of every tracking path. An empty value falls back
     * to "in", so devices without a network country share that node.
     */
    fun getCountryCode(ctx: Context): String {
        val telephonyManager =
            ctx.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var countryIso = telephonyManager.networkCountryIso
        if (countryIso.isEmpty()) {
            countryIso = "in"
        }
        return countryIso
    }

    /**
     * Read-then-write counter: reads the tracker node once, then writes the named child plus one,
     * or 1 when the child is absent. The stored value must be a Long, or the cast throws.
     */
    class EntryRequestListener(val tracker: DatabaseReference) : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            System.out.println("Tarvo tracking onDataChange $dataSnapshot")
            if (dataSnapshot.child("request").value != null) {
                // For example, a stored 4 is written back as 5.
                val requestCount = dataSnapshot.child("request").value as Long
                tracker.child("request").setValue(requestCount + 1)
            } else {
                tracker.child("request").setValue(1)
            }
        }

        override fun onCancelled(error: DatabaseError) {
            System.out.println("Tarvo tracking onCancelled ${error.message}")
        }
    }

    /**
     * Counts failed entry loads under "failed" of the "entry" node.
     */
    class EntryFailedListener(val tracker: DatabaseReference) : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (dataSnapshot.child("failed").value != null) {
                val requestCount = dataSnapshot.child("failed").value as Long
                tracker.child("failed").setValue(requestCount + 1)
            } else {
                tracker.child("failed").setValue(1)
            }
        }

        override fun onCancelled(error: DatabaseError) {
            System.out.println("Tarvo tracking onCancelled ${error.message}")
        }
    }

    /**
     * Same counter as EntryRequestListener, attached to the "full" node by requestFullAd.
     */
    class FullRequestListener(val tracker: DatabaseReference) : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (dataSnapshot.child("request").value != null) {
                val requestCount = dataSnapshot.child("request").value as Long
                tracker.child("request").setValue(requestCount + 1)
            } else {
                tracker.child("request").setValue(1)
            }
        }

        override fun onCancelled(error: DatabaseError) {
            System.out.println("Tarvo tracking onCancelled ${error.message}")
        }
    }

    /**
     * Counts failed general loads under "failed" of the "full" node.
     */
    class FullFailedListener(val tracker: DatabaseReference) : ValueEventListener {
        override fun onDataChange(dataSnapshot: DataSnapshot) {
            if (dataSnapshot.child("failed").value != null) {
                val requestCount = dataSnapshot.child("failed").value as Long
                tracker.child("failed").setValue(requestCount + 1)
            } else {
                tracker.child("failed").setValue(1)
            }
        }

        override fun onCancelled(error: DatabaseError) {
            System.out.println("Tarvo tracking onCancelled ${error.message}")
        }
    }

    // True once the configured number of seconds has passed since the last dismissal
    fun shouldRequestAd(context: Context): Boolean {
        val prefs = PreferenceHelper.getPreferences(context)
        val secondsSinceLast =
            (System.currentTimeMillis() - lastDismissTime) / 1000
        // Cool-down in seconds under "admob", default 60. The !! throws if PreferenceHelper.getPreferences returns null.
        // For example, a dismissal 45 s ago gives 45 < 60, so false.
        val limitSeconds = prefs!!.getLong("admob", 60)
        return secondsSinceLast >= limitSeconds
    }

    /**
     * Each call counts one request and starts its own load. Whichever callback arrives last
     * decides entryAd and entryReady.
     */
    fun requestEntryAd(context: Context) {
        System.out.println("Tarvo AdMob requestEntryAd")
        // Cleared first, so canShow reports false while this load is pending, even if an older
        // entryAd is still held.
        entryReady = false
        val countryIso = getCountryCode(context)
        val tracker = FirebaseDatabase.getInstance().getReference(countryIso).child("entry")
        tracker.addListenerForSingleValueEvent(EntryRequestListener(tracker))
        entryRequestTime = System.currentTimeMillis()
        InterstitialAd.load(
            context, listener.entryFullPlacementId, AdRequest.Builder().build(),
            object : InterstitialAdLoadCallback() {
                override fun onAdLoaded(loadedAd: InterstitialAd) {
                    super.onAdLoaded(loadedAd)
                    val loadTime = System.currentTimeMillis() - entryRequestTime
                    System.out.println("Tarvo entry interval $loadTime")
                    // Bounds are inclusive, in milliseconds: 8500 gives "7-10", exactly 12000
                    // gives "10-12", and 12001 gives "Above 12".
                    val intervalBucket = when {
                            loadTime <= 7000 -> "0-7"
                            loadTime <= 10000 -> "7-10"
                            loadTime <= 12000 -> "10-12"
                            else -> "Above 12"
                        }
                    // IntervalTrackingListener also bumps "load", so the entry path counts loads
                    // there rather than through LoadTrackingListener.
                    tracker.addListenerForSingleValueEvent(IntervalTrackingListener(intervalBucket, tracker))
                    entryAd = loadedAd
                    entryReady = true
                    System.out.println("Tarvo AdMob entryFullAd onAdLoaded id ${entryAd?.adUnitId}")
                }

                override fun onAdFailedToLoad(error: LoadAdError) {
                    super.onAdFailedToLoad(error)
                    tracker.addListenerForSingleValueEvent(EntryFailedListener(tracker))
                    // A failed load also drops any older entry ad, so the next canShow call
                    // requests again.
                    entryReady = false
                    entryAd = null
                    System.out.println("Tarvo AdMob entryFullAd onAdFailedToLoad")
                }
            })
        System.out.println("Tarvo requestEntryAd id ${listener.entryFullPlacementId}")
    }

    override fun preloadAd(activity: Activity) {
        val ctx = activity.applicationContext
        requestEntryAd(ctx)
    }

    /**
     * With no entry ad held, completes at once with false, so the caller is not left waiting.
     */
    override fun showAd(activity: Activity, callback: AdCallback) {
        entryAd?.let { ad ->
            ad.show(activity)
            val countryIso = getCountryCode(activity)
            val tracker = FirebaseDatabase.getInstance().getReference(countryIso).child("entry")
            System.out.println("Tarvo AdMob entryFullAd showEntryFullAd ${entryAd?.adUnitId}")
            // This listener, not showAd, completes callback and clears entryAd once the ad closes
            // or fails.
            ad.setFullScreenContentCallback(EntryFullShowListener(tracker, callback, this))
        } ?: run {
            callback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(adNetworkType), false)
            System.out.println("Tarvo AdMob entryFullAd is null")
        }
    }

    /**
     * Needs both a loaded general ad and an elapsed cool-down. For example, a ready ad with a
     * dismissal 30 s ago and the default 60 s limit gives false.
     */
    override fun hasLoadedAd(activity: Activity): Boolean {
        val ctx = activity.applicationContext
        if (interstitialAd == null) requestFullAd(ctx)
        return interstitialReady && shouldRequestAd(ctx)
    }

    override fun getAdNetworkType(): Int = adNetworkType

    override fun showAdWithCallback(activity: Activity, callback: AdCallback) {
        // Stored first, because InterstitialShowCallback completes the callback later through this
        // field.
        pendingCallback = callback
        interstitialAd?.let { ad ->
            if (shouldRequestAd(activity)) {
                ad.show(activity)
            } else {
                pendingCallback?.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(adNetworkType), false)
                pendingCallback = null
            }
        } ?: run {
            callback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(adNetworkType), false)
            pendingCallback = null
        }
        // requestFullAd returns at once while an ad is held or loading, so this only starts a load
        // when interstitialAd is null.
        reloadAd(activity)
    }

    override fun reloadAd(activity: Activity) {
        val ctx = activity.applicationContext
        requestFullAd(ctx)
    }

    /**
     * Single-flight load: returns early while an ad is held or a load is pending. Callers must
     * null interstitialAd before asking for a replacement, as InterstitialShowCallback does.
     */
    fun requestFullAd(context: Context) {
        if (interstitialAd != null || interstitialRequesting) {
            System.out.println("Tarvo AdMob already requesting")
            return
        }
        interstitialRequesting = true
        // Cleared before loading, so hasLoadedAd reports false until this load succeeds.
        interstitialReady = false
        val adRequest = AdRequest.Builder().build()
        System.out.println("Tarvo AdMob InterstitialAd requesting")
        val countryIso = getCountryCode(context)
        val tracker = FirebaseDatabase.getInstance().getReference(countryIso).child("full")
        tracker.addListenerForSingleValueEvent(FullRequestListener(tracker))
        InterstitialAd.load(
            context, listener.interstitialPlacementId, adRequest,
            InterstitialLoadCallback(tracker,this,context)
        )
        System.out.println("Tarvo requestFullAd id ${listener.interstitialPlacementId}")
    }

    /**
     * Writes load results back into manager and clears interstitialRequesting on both outcomes, so
     * requestFullAd can run again.
     */
    class InterstitialLoadCallback (
        val tracker: DatabaseReference,
        val manager: AdMobManager,
        val context: Context
    ) : InterstitialAdLoadCallback() {

        override fun onAdLoaded(ad: InterstitialAd) {
            tracker.addListenerForSingleValueEvent(LoadTrackingListener(tracker))
            manager.interstitialRequesting = false
            manager.interstitialAd = ad
            manager.interstitialReady = true
            System.out.println("Tarvo AdMob InterstitialAd onAdLoaded")
            AdLogger.log(context, " AdMob InterstitialAd onAdLoaded ")
            // Each loaded ad gets its own InterstitialShowCallback on the "full" tracker, which
            // later completes pendingCallback and starts the next load.
            ad.setFullScreenContentCallback(InterstitialShowCallback(tracker, manager,context))
        }

        override fun onAdFailedToLoad(error: LoadAdError) {
            System.out.println("Tarvo AdMob mInterstitialAd onAdFailedToLoad ${error.message}")
            AdLogger.log(context," AdMob mInterstitialAd onAdFailedToLoad ${error.message}")
            tracker.addListenerForSingleValueEvent(FullFailedListener(tracker))
            manager.interstitialRequesting = false
            manager.interstitialAd = null
            manager.interstitialReady = false
        }
    }

    /**
     * AdMob's entry (splash) interstitial, once shown: counts show, impression, dismiss and
     * failedToShow under the entry tracker, frees the used entry ad and tells the splash how it ended.
     */
    class EntryFullShowListener(
        val tracker: DatabaseReference,
        val callback: AdCallback,
        val manager: AdMobManager
    ) : FullScreenContentCallback() {

        override fun onAdDismissedFullScreenContent() {
            // Reuses the counters nested in InterstitialShowCallback, pointed here at the "entry"
            // node.
            tracker.addListenerForSingleValueEvent(InterstitialShowCallback.DismissTrackingListener(tracker))
            // No new entry load starts here; canShow requests one on its next call because entryAd
            // is now null.
            manager.entryAd = null
            manager.entryReady = false
            callback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(manager.getAdNetworkType()), true)
        }

        override fun onAdFailedToShowFullScreenContent(error: AdError) {
            tracker.addListenerForSingleValueEvent(InterstitialShowCallback.FailedToShowTrackingListener(tracker))
            manager.entryAd = null
            manager.entryReady = false
            callback.onAdFinished(com.applovin.impl.mediation.ads.AdNetworkNames.name(manager.getAdNetworkType()), false)
        }

        override fun onAdImpression() {
            tracker.addListenerForSingleValueEvent(InterstitialShowCallback.ImpressionTrackingListener(tracker))
        }

        override fun onAdShowedFullScreenContent() {
            tracker.addListenerForSingleValueEvent(InterstitialShowCallback.ShowTrackingListener(tracker))
        }
    }
}
