/*
 * Handles clicks in one of two modes, chosen by clickType. Mode 0 applies the colour stored in a
 * shared Ref holder to the card editor's background, clears the image, frame and overlay, and
 * closes the colour-picker dialog. Any other mode reports the clicked frame row's position to an
 * ItemClickListener. target and extra are typed Object and are cast according to the mode.
 */
package app.card.listeners;

import android.app.Dialog;
import android.view.View;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import app.gallery.FramesAdapter;
import com.skydoves.colorpickerview.ColorEnvelope;
import kotlin.jvm.internal.Ref;
import app.ads2.ItemClickListener;

public final class DialogClickListener implements View.OnClickListener {
    public final int clickType;
    public final Object target;
    public final Object extra;

    public DialogClickListener(Object target, int clickType, Object extra) {
        this.clickType = clickType;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.clickType) {
            case 0: {
                CreateCardActivity activity = (CreateCardActivity) this.target;
                Ref.ObjectRef envelope2 = (Ref.ObjectRef) this.extra;
                // The image and the frame background are cleared first; otherwise the image drawn
                // over cardBackground would hide the new background colour.
                activity.getBinding().cardBackground.setImageResource(0);
                activity.getBinding().cardFrame.setBackgroundResource(0);
                activity.getBinding().frameOverlay.setVisibility(View.GONE);
                View background = activity.getBinding().cardBackground;
                // A colour must have been picked before this click, so that element holds a
                // ColorEnvelope.
                Object envelope = envelope2.element;
                background.setBackgroundColor(((ColorEnvelope) envelope).getColor());
                Dialog colorDialog = activity.colorPickerDialog;
                if (colorDialog != null) {
                    colorDialog.dismiss();
                }
                return;
            }
            default: {
                ItemClickListener onItemClickListener = (ItemClickListener) this.target;
                FramesAdapter.FrameViewHolder holder = (FramesAdapter.FrameViewHolder) this.extra;
                // The position is read at click time rather than at bind time, so it follows the
                // row if items have moved since.
                onItemClickListener.onItemClick(holder.getAdapterPosition());
                return;
            }
        }
    }
}
