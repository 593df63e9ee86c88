/*
 * Handles clicks on the background dialog's choices, chosen by clickType. Mode 0 prepares the
 * background for a gallery image, opens the system picker and closes the background dialog. Any
 * other mode only closes the colour-picker dialog and leaves the card unchanged.
 */
package app.card.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import app.ads2.ScaleRotateTouchListener;

public final class PickImageClickListener implements View.OnClickListener {
    public final int clickType;
    public final CreateCardActivity createCardActivity;

    public PickImageClickListener(CreateCardActivity createCardActivity, int clickType) {
        this.clickType = clickType;
        this.createCardActivity = createCardActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0: {
                CreateCardActivity activity = this.createCardActivity;
                // The frame overlay is hidden so that the picked image will not sit under it.
                activity.getBinding().frameOverlay.setVisibility(View.GONE);
                // A new touch listener is set on every pick, replacing the one from any earlier
                // pick.
                activity.getBinding().cardBackground.setOnTouchListener(new ScaleRotateTouchListener());
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction("android.intent.action.GET_CONTENT");
                activity.startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                // The edit tools show while the picker is open.
                activity.getBinding().editTools.setVisibility(View.VISIBLE);
                // The dialog closes after the picker has been launched.
                Dialog backgroundDialog = activity.backgroundDialog;
                if (backgroundDialog != null) {
                    backgroundDialog.dismiss();
                }
                return;
            }
            default: {
                Dialog colorDialog = this.createCardActivity.colorPickerDialog;
                if (colorDialog != null) {
                    colorDialog.dismiss();
                }
                return;
            }
        }
    }
}
