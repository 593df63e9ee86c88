/*
 * Dialog button handler bound to one splash activity instance.
 */
package dialogs;

import android.content.DialogInterface;

import com.zalralix.dailywishesgreeings.splash.SplashActivityRelease;

/**
 * Exit on the splash's error dialog: closes the app.
 */
public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final SplashActivityRelease activity;

    public ExitClickListener(SplashActivityRelease activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // finishAffinity closes this activity and every activity below it in the same task, so the
        // user is not returned to an earlier screen.
        activity.finishAffinity();
    }
}
