/*
 * Turns a tapped sticker item into a new sticker on the card. It snapshots the clicked view into a
 * bitmap and places that bitmap in a fresh StickerImageView stored on the activity. It then adds
 * the view to the card frame, closes the sticker picker dialog and shows the sticker controls in
 * place of the placeholder. The activity's stickerImageView field is replaced on each click, so it
 * holds the latest sticker.
 */
package app.card.listeners;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import app.ads2.StickerImageView;
import app.ads2.ViewClickListener;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import androidx.core.view.ViewCompat;
import kotlin.jvm.internal.Intrinsics;

public final class StickerPlacementClickListener implements ViewClickListener {

    public final CreateCardActivity activity;

    public StickerPlacementClickListener(CreateCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        CreateCardActivity cardActivity = this.activity;
        // Replaces the previous reference; earlier stickers stay in the frame but this field no
        // longer holds them.
        cardActivity.stickerImageView = new StickerImageView(this.activity);
        StickerImageView stickerImageView = this.activity.stickerImageView;
        if (stickerImageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("stickerImageView");
            throw null;
        }
        Bitmap.Config config = Bitmap.Config.ARGB_8888;
        Intrinsics.checkNotNullParameter(config, "config");
        // A view that has not been laid out has no usable size, so it throws instead of drawing.
        if (!ViewCompat.isLaidOut(view)) {
            throw new IllegalStateException("View needs to be laid out before calling drawToBitmap()");
        }
        // The bitmap is exactly the tapped view's width and height.
        Bitmap createBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), config);
        Intrinsics.checkNotNullExpressionValue(createBitmap, "createBitmap(width, height, config)");
        Canvas canvas = new Canvas(createBitmap);
        // Shifting by minus the scroll offset draws the visible part of a scrolled view at the
        // bitmap origin.
        canvas.translate(-view.getScrollX(), -view.getScrollY());
        view.draw(canvas);
        stickerImageView.setImageBitmap(createBitmap);
        ViewGroup frameLayout = this.activity.getBinding().cardsharesaveid;
        StickerImageView addedStickerView = this.activity.stickerImageView;
        if (addedStickerView != null) {
            frameLayout.addView(addedStickerView);
            Dialog dialog = this.activity.stickerDialog;
            // The picker dialog must be set by now; a null one throws NullPointerException.
            Intrinsics.checkNotNull(dialog);
            dialog.dismiss();
            // The controls appear and the placeholder hides only after the sticker is in the
            // frame.
            this.activity.getBinding().stickerControls.setVisibility(View.VISIBLE);
            this.activity.getBinding().stickerPlaceholder.setVisibility(View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("stickerImageView");
        throw null;
    }
}
