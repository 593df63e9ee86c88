/*
 * Dialog button handler bound to one splash activity instance.
 */
package dialogs;

import android.content.DialogInterface;

import com.zalralix.dailywishesgreeings.splash.SplashActivityRelease;

/**
 * Retry on the splash's error dialog: starts the splash again, which downloads the content again.
 */
public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final SplashActivityRelease activity;

    public RetryClickListener(SplashActivityRelease activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // recreate destroys and rebuilds the activity, so its onCreate runs again from the start.
        activity.recreate();
    }
}
