/*
 * Runs the update snackbar's action through the controller's app update manager; any mode other
 * than 1 makes the click do nothing.
 */
package app.home.ui;

import android.view.View;

/**
 * The update snackbar's action. Mode 1: RESTART installs the downloaded update.
 */
public final class UpdateActionListener implements View.OnClickListener {
    public final AppUpdateController controller;
    public final int mode;

    public UpdateActionListener(AppUpdateController controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (mode == 1) {
            // completeUpdate installs the already downloaded update and restarts the app.
            controller.appUpdateManager.completeUpdate();
        }
    }
}
