/*
 * Holds a dialog and a mode value; the click handler only dismisses the dialog, whatever the mode.
 */
package listener;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of a confirmation dialog: closes the dialog.
 */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int mode;

    public DismissClickListener(Dialog dialog, int mode) {
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
