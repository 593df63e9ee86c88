/*
 * Applies the colour held in the envelopeGr1 holder as the card background, after clearing the
 * background image, the frame background and the overlay. It then dismisses the dialog held in
 * gradDialog. Both holders are read when clicked, not when the listener is built, so they can be
 * filled in afterwards.
 */
package app.card.listeners;

import android.app.Dialog;
import android.view.View;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;
import com.skydoves.colorpickerview.ColorEnvelope;

import kotlin.jvm.internal.Ref;

public final class ResetBackgroundClickListener implements View.OnClickListener {
    public final CreateCardActivity createCardActivity;
    public final Ref.ObjectRef envelopeGr1;
    public final Ref.ObjectRef gradDialog;

    public ResetBackgroundClickListener(CreateCardActivity createCardActivity, Ref.ObjectRef envelopeGr1, Ref.ObjectRef gradDialog) {
        this.createCardActivity = createCardActivity;
        this.envelopeGr1 = envelopeGr1;
        this.gradDialog = gradDialog;
    }

    @Override
    public final void onClick(View view) {
        CreateCardActivity activity = this.createCardActivity;
        // The image drawn over cardBackground is removed first; otherwise it would cover the new
        // colour.
        activity.getBinding().cardBackground.setImageResource(0);
        activity.getBinding().cardFrame.setBackgroundResource(0);
        activity.getBinding().frameOverlay.setVisibility(View.GONE);
        View background = activity.getBinding().cardBackground;
        // A colour must have been picked before this click, so that element holds a ColorEnvelope.
        Object envelope = this.envelopeGr1.element;
        background.setBackgroundColor(((ColorEnvelope) envelope).getColor());
        // The holder may still be empty, so the dismiss is guarded.
        Dialog dialog = (Dialog) this.gradDialog.element;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
