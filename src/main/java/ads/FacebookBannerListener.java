package ads;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

/**
 * Turns banner load events into one continuation result: the AdView on load, null on error.
 */
public final class FacebookBannerListener implements AdListener {
    public final AdView adView;
    public final ee.i_2<View> continuation;

    public FacebookBannerListener(ee.j_2 continuation, AdView adView) {
        this.continuation = continuation;
        this.adView = adView;
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        System.out.println("Tobin fb banner onAdLoaded ");
        if (continuation.b()) {
            continuation.resumeWith(adView);
        }
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
    }

    @Override
    public final void onError(Ad ad, AdError error) {

        // error may be null; the logged message then ends in "null".
        String message = "Tobin fb banner onError " + (error != null ? error.getErrorMessage() : null);
        System.out.println(message);

        // Resumption happens only while continuation.b() is true.
        if (continuation.b()) {
            continuation.resumeWith(null);
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }
}
