/*
 * Routes a click to one of two host activities by an action code fixed at construction. Action 0
 * treats the host as CardpreviewActivity and saves the card image from its binding. Every other
 * value treats the host as CreateCardActivity and closes its dialog. The host is cast on each
 * click, so the caller must pair each code with a host of the matching class.
 */
package app.card.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads2.AdUtils;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.createCard.CardpreviewActivity;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Only 0 selects the save branch; any other value, negative ones included, selects the dismiss
     * branch.
     */
    public final int action;

    public final AppCompatActivity host;

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                CardpreviewActivity previewActivity = (CardpreviewActivity) this.host;
                int i = CardpreviewActivity.INIT_MARKER;
                // A null host throws NullPointerException here, before any toast or save runs.
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                // The toast appears before the save runs, whatever its outcome.
                Toast.makeText(previewActivity, "Save Successfuly", Toast.LENGTH_SHORT).show();
                ImageView imageView = previewActivity.getBinding().cardimgid;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.cardimgid");
                // Passes the ImageView itself, not a bitmap, with the app name string as the third
                // argument.
                AdUtils.saveImage(previewActivity, imageView, previewActivity.getString(R.string.app_name));
                return;
            }
            default: {
                CreateCardActivity createActivity = (CreateCardActivity) this.host;
                int i = CreateCardActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(createActivity, "this$0");
                Dialog dialog = createActivity.dialog;
                // A null dialog field is skipped, so clicking before any dialog exists does
                // nothing.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        }
    }

    public ActionClickListener(AppCompatActivity host, int action) {
        this.action = action;
        this.host = host;
    }
}
