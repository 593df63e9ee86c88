/*
 * Does the same as BackgroundColorListener, step for step. Each picked ColorEnvelope goes into the
 * shared envelope2 holder, the activity's preview tile is painted with it if the tile exists, and
 * the hex code is logged. A click handler that reads envelope2.element afterwards gets the most
 * recent pick, as DialogClickListener case 0 does with its holder.
 */
package app.card.listeners;

import android.util.Log;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;
import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import kotlin.jvm.internal.Ref;

public final class EnvelopeColorSelectListener implements ColorEnvelopeListener {
    public final Ref.ObjectRef envelope2;
    public final CreateCardActivity createCardActivity;

    public EnvelopeColorSelectListener(Ref.ObjectRef envelope2, CreateCardActivity createCardActivity) {
        this.envelope2 = envelope2;
        this.createCardActivity = createCardActivity;
    }

    @Override
    public final void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        this.envelope2.element = envelope;
        AlphaTileView colorPreviewTile = this.createCardActivity.colorPreviewTile;
        if (colorPreviewTile != null) {
            colorPreviewTile.setPaintColor(envelope.getColor());
        }
        Log.d("ColorPickerView", envelope.getHexCode());
    }
}
