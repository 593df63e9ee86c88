/*
 * A click handler that passes its HomeActivity to AdUtils.openPlayStore on every tap, whichever
 * view was clicked.
 */
package app.ui.click;

import android.view.View;

import app.ads2.AdUtils;

import com.zalralix.dailywishesgreeings.home.HomeActivity;

/**
 * The exit dialog's rate-us button (mode 2): opens the app's store listing.
 */
public final class RateUsClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int mode;

    public RateUsClickListener(HomeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        // The stored activity is the only argument the store call gets.
        AdUtils.openPlayStore(activity);
    }
}
