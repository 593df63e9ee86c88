/*
 * Handles clicks for three screens, and actionType picks which one. Case 0 dismisses the card
 * editor's quotes dialog. Case 1 shows a toast and saves the frame preview's card layout under the
 * app name through AdUtils.saveCard. Any other value opens a confirm-delete dialog on the
 * saved-cards preview. The activity passed in must be the type that its action casts to; otherwise
 * onClick throws ClassCastException.
 */
package app.card.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;
import com.zalralix.dailywishesgreeings.frame.FramesPreviewActivity;
import com.zalralix.dailywishesgreeings.preview.SavedCardsPreviewActivity;
import com.google.android.material.card.MaterialCardView;

import app.ads2.AdUtils;
import app.listeners.ActivityClickListener;

public final class CreateCardActionListener implements View.OnClickListener {
    public final int actionType;

    public final AppCompatActivity activity;

    public CreateCardActionListener(AppCompatActivity appCompatActivity, int actionType) {
        this.actionType = actionType;
        this.activity = appCompatActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0: {
                CreateCardActivity createCardActivity = (CreateCardActivity) this.activity;
                Dialog quotesDialog = createCardActivity.quotesDialog;
                if (quotesDialog != null) {
                    quotesDialog.dismiss();
                }
                return;
            }
            case 1: {
                FramesPreviewActivity previewActivity = (FramesPreviewActivity) this.activity;
                // The toast is shown before saveCard is called, so it appears without waiting on
                // the save.
                Toast.makeText(previewActivity, "Save Successfuly", Toast.LENGTH_SHORT).show();
                MaterialCardView cardLayout = previewActivity.getBinding().framecardlayout;
                String appName = previewActivity.getString(R.string.app_name);
                AdUtils.saveCard(previewActivity, cardLayout, appName);
                return;
            }
            default: {
                SavedCardsPreviewActivity savedActivity = (SavedCardsPreviewActivity) this.activity;
                // The dialog is built on the saved activity's own activity field as its context,
                // not on savedActivity itself.
                SavedCardsPreviewActivity context = savedActivity.activity;
                Dialog dialog = new Dialog(context, R.style.Theme_Dialog);
                // A cancelable dialog can also be closed with the back key, not only through the
                // Cancel button.
                dialog.setCancelable(true);
                // getWindow is used before setContentView to make the window background
                // transparent, so the layout's own shape shows instead of the theme's frame.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Features must be requested before setContentView, so this call has to stay above
                // it.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.ask_delete_dialog);
                // Cancel gets a PreviewClickListener in mode 1, bound to this dialog. Delete hands
                // control back to the saved-cards activity through ActivityClickListener mode 2.
                dialog.findViewById(R.id.cancel).setOnClickListener(new PreviewClickListener(dialog, 1));
                dialog.findViewById(R.id.delete).setOnClickListener(new ActivityClickListener(savedActivity, 2));
                dialog.show();
                return;
            }
        }
    }
}
