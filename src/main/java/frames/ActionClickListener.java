/*
 * A click handler whose action is fixed by an integer type set at construction. Type 0 builds and
 * shows a dialog on a frames preview screen offering gallery or camera as the photo source. Any
 * other value opens the card-creation screen from the home screen through an interstitial ad step.
 * Each branch casts the stored activity to its own concrete type, so a mismatched activity throws
 * ClassCastException on click.
 */
package frames;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;
import com.zalralix.dailywishesgreeings.frame.FramesPreviewActivity;
import com.zalralix.dailywishesgreeings.home.HomeActivity;

import app.ads2.AdUtils;

import app.card.listeners.DismissDialogClickListener;

public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;

    public ActionClickListener(
            AppCompatActivity activity,
            int type
    ) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only 0 is special; every other value, negative ones included, takes the create-card
        // branch.
        switch (type) {
            case 0:
                showImageSourceDialog(activity, view);
                break;
            default:
                openCreateCard(activity, view);
                break;
        }
    }

    private static void showImageSourceDialog(AppCompatActivity activity, View view) {
        FramesPreviewActivity previewActivity = (FramesPreviewActivity) activity;
        View inflate = previewActivity.getLayoutInflater().inflate(R.layout.diloglayout, null);
        // The dialog is stored on the activity rather than kept locally, so OptionClickListener
        // can dismiss it later through the same field; each click replaces the dialog stored
        // before.
        previewActivity.dialog = new Dialog(previewActivity);
        Dialog dialog = previewActivity.dialog;
        if (dialog != null) {
            dialog.setContentView(inflate);
        }
        Dialog cancelableDialog = previewActivity.dialog;
        if (cancelableDialog != null) {
            cancelableDialog.setCancelable(true);
        }
        Dialog transparentDialog = previewActivity.dialog;
        if (!(transparentDialog == null || transparentDialog.getWindow() == null)) {
            Window window = transparentDialog.getWindow();
            // A transparent background, so only the inflated layout shows and not the default
            // window background.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The inflated layout must contain gallery_btn and camera_btn as TextViews, or the casts
        // or the listener wiring fail.
        View galleryView = inflate.findViewById(R.id.gallery_btn);
        TextView galleryButton = (TextView) galleryView;
        View cameraView = inflate.findViewById(R.id.camera_btn);
        TextView cameraButton = (TextView) cameraView;
        // The gallery choice goes to OptionClickListener type 0, which opens the image picker and
        // dismisses this dialog; the camera choice goes to DismissDialogClickListener with type 1.
        galleryButton.setOnClickListener(new OptionClickListener(previewActivity, 0));
        cameraButton.setOnClickListener(new DismissDialogClickListener(previewActivity, 1));
        // Showing comes last, once content, cancelability, background and listeners are all in
        // place.
        Dialog shownDialog = previewActivity.dialog;
        if (shownDialog != null) {
            shownDialog.show();
        }
    }

    private static void openCreateCard(AppCompatActivity appCompatActivity, View view) {
        // The Intent is not started here; it is wrapped in an IntentStarter and handed to
        // AdUtils.showInterstitialAd, so starting the screen is left to that ad step.
        HomeActivity homeActivity = (HomeActivity) appCompatActivity;

        final Intent intent = new Intent(homeActivity, CreateCardActivity.class);
        AdUtils.showInterstitialAd(
                homeActivity,
                new com.zalralix.dailywishesgreeings.home.IntentStarter(homeActivity, intent)
        );
    }
}
