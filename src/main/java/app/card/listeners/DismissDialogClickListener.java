/*
 * One click listener with two behaviours, chosen by mode. Mode 0 closes the card editor's popup
 * dialog. Any other mode makes the frame preview scalable and rotatable, starts an image task on
 * the activity's lifecycle scope and closes the frame dialog. The activity is stored as
 * AppCompatActivity and cast in each branch, so the mode must match the activity type.
 */
package app.card.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;
import com.zalralix.dailywishesgreeings.frame.FramesPreviewActivity;

import frames.TakeImageCoroutine;
import app.ads2.ScaleRotateTouchListener;
import kotlin.jvm.internal.Intrinsics;

public final class DismissDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final AppCompatActivity activity;

    @Override
    public final void onClick(View view){
        switch (mode) {
            case 0: {
                CreateCardActivity createActivity = (CreateCardActivity) this.activity;
                int i = CreateCardActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(createActivity, "this$0");
                Dialog dialog = createActivity.popupDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            }
            default: {
                FramesPreviewActivity framesActivity = (FramesPreviewActivity) this.activity;
                int i = FramesPreviewActivity.STATIC_INIT;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(framesActivity, "this$0");
                View frameLayout = framesActivity.getBinding().previewLayout;
                // A fresh touch listener is set on each click, replacing any earlier one on the
                // preview layout.
                ScaleRotateTouchListener touchlist = new ScaleRotateTouchListener();
                frameLayout.setOnTouchListener(touchlist);
                // launchWhenStarted holds the task until the activity is at least started. The
                // task is launched before the dialog is dismissed.
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(framesActivity).launchWhenStarted(new TakeImageCoroutine(framesActivity, null));
                Dialog dialog = framesActivity.dialog;
                if (dialog!= null) {
                    dialog.dismiss();
                }
                break;
            }
        }
    }

    public DismissDialogClickListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity=activity;
    }
}
