/*
 * Handles colour-picker events for the gradient dialog. Each picked ColorEnvelope is stored in the
 * envelopeGr1 holder, its hex code is logged, and the preview tile of the GradientBinding held in
 * the second holder is painted. ResetBackgroundClickListener reads an envelope holder of the same
 * kind.
 */
package app.card.listeners;

import android.util.Log;

import app.ui.GradientBinding;
import com.skydoves.colorpickerview.AlphaTileView;
import com.skydoves.colorpickerview.ColorEnvelope;
import com.skydoves.colorpickerview.listeners.ColorEnvelopeListener;

import kotlin.jvm.internal.Ref;

public final class EnvelopeColorPickListener implements ColorEnvelopeListener {
    public final Ref.ObjectRef envelopeGr1;
    public final Ref.ObjectRef gradbinding;

    public EnvelopeColorPickListener(Ref.ObjectRef envelopeGr1, Ref.ObjectRef gradbinding) {
        this.envelopeGr1 = envelopeGr1;
        this.gradbinding = gradbinding;
    }

    @Override
    public final void onColorSelected(ColorEnvelope envelope, boolean fromUser) {
        this.envelopeGr1.element = envelope;
        Log.d("ColorPickerView", envelope.getHexCode());
        // gradbinding.element must already hold a GradientBinding when the first colour event
        // arrives; only the tile inside it is null-checked.
        AlphaTileView alphaTileView = ((GradientBinding) this.gradbinding.element).alphaTileView;
        if (alphaTileView != null) {
            alphaTileView.setPaintColor(envelope.getColor());
        }
    }
}
