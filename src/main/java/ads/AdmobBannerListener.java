package ads;

import android.view.View;

public final class AdmobBannerListener extends o5.c_2 {
    public final o5.i_2 adView;
    public final ee.i_2<View> continuation;

    public AdmobBannerListener(ee.j_2 continuation, o5.i_2 adView) {

        this.continuation = continuation;
        this.adView = adView;

    }

    @Override
    public final void onAdFailedToLoad(o5.m_2 loadAdError) {
        wd.h_2.f(loadAdError, "loadAdError");
        String message = "Tobin admob banner onAdFailedToLoad " + loadAdError.b;
        System.out.println(message);

        // A failed load resumes with null, and only while continuation.b() is true.
        if (continuation.b()) {
            continuation.resumeWith(null);
        }

    }

    @Override
    public final void onAdLoaded() {
        System.out.println("Tobin admob banner onAdLoaded ");
        if (continuation.b()) {
            // A successful load resumes with the banner view itself.
            continuation.resumeWith(adView);
        }

    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdOpened() {
    }
}
