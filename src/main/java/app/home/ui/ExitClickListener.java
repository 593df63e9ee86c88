/*
 * Closes the app from the exit dialog: finishAffinity finishes the home activity and every
 * activity below it in its task.
 */
package app.home.ui;

import android.view.View;

import com.zalralix.dailywishesgreeings.home.HomeActivity;

/**
 * The exit dialog's yes button (mode 0): closes the app.
 */
public final class ExitClickListener implements View.OnClickListener {
    public final HomeActivity activity;
    public final int mode;

    public ExitClickListener(HomeActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        activity.finishAffinity();
    }
}
