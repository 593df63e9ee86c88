/*
 * Handles two click actions chosen by an integer code. Action 0 shares the card image from a
 * CardpreviewActivity target, and any other value dismisses a Dialog target. The target is held as
 * Object and cast inside each branch, so each code must be paired with a target of the matching
 * type.
 */
package app.card.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.ads2.AdUtils;

import com.zalralix.dailywishesgreeings.createCard.CardpreviewActivity;
import com.zalralix.dailywishesgreeings.preview.SavedCardsPreviewActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewClickListener implements View.OnClickListener {

    public final int action;

    /**
     * A CardpreviewActivity for action 0, or a Dialog for every other action.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CardpreviewActivity previewActivity = (CardpreviewActivity) this.target;
                int i = CardpreviewActivity.INIT_MARKER;
                Intrinsics.checkNotNullParameter(previewActivity, "this$0");
                ImageView imageView = previewActivity.getBinding().cardimgid;
                Intrinsics.checkNotNullExpressionValue(imageView, "binding.cardimgid");
                // Hands the ImageView from the preview binding to AdUtils.shareImage.
                AdUtils.shareImage(previewActivity, imageView);
                return;
            }
            default: {
                Dialog dialog = (Dialog) this.target;
                int i = SavedCardsPreviewActivity.DEFAULT_INDEX;
                // The target is cast and dismissed with no null check, so it must be a non-null
                // Dialog.
                dialog.dismiss();
            }
        }
    }

    public PreviewClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
