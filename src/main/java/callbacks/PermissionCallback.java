/*
 * Receives a Boolean activity result and holds the HomeActivity that the dialog and both of its
 * button listeners are built on. A granted answer does nothing. Only a denial opens the dialog, so
 * the user sees it again after every denied request.
 */
package callbacks;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.app.AlertDialog;

import app.home.ui.NotificationPermissionListener;
import app.home.ui.SettingsDialogListener;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.HomeActivity;

/**
 * The notification permission's answer. When denied, a dialog offers asking again or opening the
 * app's settings.
 */
public final class PermissionCallback implements ActivityResultCallback<Boolean> {
    public final HomeActivity activity;

    public PermissionCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Boolean granted) {
        if (!granted) {
            new AlertDialog.Builder(activity)
                    .setTitle(R.string.notification_permission)
                    .setMessage(R.string.notification_permission_message)
                    .setPositiveButton(R.string.ask_again, new NotificationPermissionListener(activity))
                    .setNegativeButton(R.string.settings, new SettingsDialogListener(activity))
                    .show();
        }
    }
}
