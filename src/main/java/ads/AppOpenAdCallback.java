package ads;

import com.sm.newadlib.networks.AppOpenManager;

public final class AppOpenAdCallback extends o5.l_2 {
    public final AppOpenManager appOpenManager;

    public AppOpenAdCallback(AppOpenManager appOpenManager) {
        this.appOpenManager = appOpenManager;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        this.appOpenManager.isShowingAd = true;
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(o5.a_2 adError) {
        // A show failure leaves isShowingAd and appOpenAd unchanged.
        wd.h_2.f(adError, "adError");
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // The used ad is dropped and the flag cleared before fetchAd, so the next request starts
        // fresh.
        this.appOpenManager.appOpenAd = null;
        this.appOpenManager.isShowingAd = false;
        this.appOpenManager.fetchAd();
    }
}
