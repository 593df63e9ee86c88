package app.card.listeners;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;
import com.skydoves.colorpickerview.AlphaTileView;

import kotlin.jvm.internal.Ref;

public final class BackgroundColorListener implements ic.a_2 {
    public final Ref.ObjectRef envelope2;
    public final CreateCardActivity createCardActivity;

    public BackgroundColorListener(Ref.ObjectRef envelope2, CreateCardActivity createCardActivity) {
        this.envelope2 = envelope2;
        this.createCardActivity = createCardActivity;
    }

    @Override
    public final void a(gc.b_2 envelope) {
        this.envelope2.element = envelope;
        AlphaTileView colorPreviewTile = this.createCardActivity.colorPreviewTile;
        if (colorPreviewTile != null) {
            colorPreviewTile.setPaintColor(envelope.a);
        }
        af.a_2.a.a(envelope.b);
    }
}
