package app.ads

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * Banner coroutine of AdsHandler.showBanner: tries the networks in priority order and adds the
 * first banner view that loads to the container.
 */
class ShowBannerBlock(
    @JvmField val bannerAds: BannerAds,
    @JvmField val activity: Activity,
    @JvmField val container: ViewGroup
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val priority = bannerAds.config.priority
        for (rank in priority.keys.sorted()) {
            val network = priority[rank] ?: continue
            val view = suspendCoroutineUninterceptedOrReturn<Any?> { network.loadAd(activity, it) }
            if (view is View) {
                container.addView(view)
                return
            }
        }
    }
}
