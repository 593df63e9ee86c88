/*
 * A click handler with two actions chosen by type. Type 0 acts on a frames preview screen: it lets
 * the user pick a photo from the gallery and dismisses the source dialog. Any other value opens
 * the banner list from the home screen after an interstitial ad step.
 */
package frames;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalralix.dailywishesgreeings.activity.BannerAllActivity;
import com.zalralix.dailywishesgreeings.frame.FramesPreviewActivity;
import com.zalralix.dailywishesgreeings.home.HomeActivity;

import app.ads2.AdUtils;
import app.ads2.ScaleRotateTouchListener;

import kotlin.jvm.internal.Ref;

public final class OptionClickListener implements View.OnClickListener {
    public final int type;
    public final AppCompatActivity activity;

    public OptionClickListener(
            AppCompatActivity activity,
            int type
    ) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                FramesPreviewActivity previewActivity = (FramesPreviewActivity) this.activity;

                previewActivity.getBinding().photoImage.setOnTouchListener(new ScaleRotateTouchListener());
                previewActivity.galleryLauncher.launch("image/*");
                Dialog dialog = previewActivity.dialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            default:
                final HomeActivity homeActivity = (HomeActivity) this.activity;

                // The Intent is wrapped in a Ref.ObjectRef, and ActivityResultIntentStarter
                // receives that holder rather than the Intent itself.
                Ref.ObjectRef<Intent> intentRef = new Ref.ObjectRef<>();
                intentRef.element = new Intent(homeActivity, BannerAllActivity.class);
                AdUtils.showInterstitialAd(
                        homeActivity,
                        new com.zalralix.dailywishesgreeings.home.ActivityResultIntentStarter(homeActivity, intentRef)
                );
                break;
        }
    }
}
