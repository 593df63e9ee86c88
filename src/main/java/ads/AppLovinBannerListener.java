package ads;

import android.view.View;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;

/**
 * Turns MaxAdView load events into one continuation result: the view on success, null on failure.
 */
public final class AppLovinBannerListener implements MaxAdViewAdListener {
    public final MaxAdView adView;
    public final ee.i_2<View> continuation;

    public AppLovinBannerListener(ee.j_2 continuation, MaxAdView adView) {

        this.continuation = continuation;
        this.adView = adView;

    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        wd.h_2.f(ad, "ad");
        // Resumption happens only while continuation.b() is true.
        if (continuation.b()) {
            continuation.resumeWith(adView);
        }
        String message = "applovin native onAdLoaded ";
        System.out.println(message);

    }


    /**
     * Display, click, expand, collapse and hide events are ignored. Only load outcomes resume the
     * continuation.
     */
    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdCollapsed(MaxAd ad) {
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        wd.h_2.f(adUnitId, "adUnitId");
        wd.h_2.f(error, "error");
        System.out.println("Tobin applovin native onAdLoadFailed ");
        if (continuation.b()) {
            continuation.resumeWith(null);
        }

    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onAdExpanded(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
    }
}
