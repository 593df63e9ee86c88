/*
 * Opens the frame screen behind an interstitial: the tap builds the FrameActivity intent and hands
 * it, wrapped in IntentStarter, to AdUtils.showInterstitialAd, which is left to start it.
 */
package app.clicks;

import android.content.Intent;
import android.view.View;

import app.ads2.AdUtils;

import com.zalralix.dailywishesgreeings.frame.FrameActivity;
import com.zalralix.dailywishesgreeings.home.HomeActivity;
import com.zalralix.dailywishesgreeings.home.IntentStarter;

/**
 * Home's frames tile (mode 2): after the interstitial, the frame categories.
 */
public final class ImageClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int mode;

    public ImageClickListener(HomeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // Each tap builds its own intent before the ad is asked for.
        Intent intent = new Intent(activity, FrameActivity.class);
        AdUtils.showInterstitialAd(activity, new IntentStarter(activity, intent));
    }
}
