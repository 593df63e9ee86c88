package app.card.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.ImageView;

import app.ads2.GifStorage;

import com.zalralix.dailywishesgreeings.createCard.CardpreviewActivity;
import com.zalralix.dailywishesgreeings.preview.SavedCardsPreviewActivity;

/**
 * Action 0 expects a CardpreviewActivity and shares the card image. Any other value expects a
 * Dialog and dismisses it. A mismatched target throws ClassCastException.
 */
public final class PreviewClickListener implements View.OnClickListener {

    public final int action;

    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                CardpreviewActivity this_ = (CardpreviewActivity) this.target;
                int i = CardpreviewActivity.INIT_MARKER;
                wd.h_2.f(this_, "this$0");
                ImageView imageView = this_.getBinding().cardimgid;
                wd.h_2.e(imageView, "binding.cardimgid");
                GifStorage.shareImage(this_, imageView);
                return;
            }
            default: {
                Dialog dialog = (Dialog) this.target;
                int i = SavedCardsPreviewActivity.DEFAULT_INDEX;
                dialog.dismiss();
            }
        }
    }

    public PreviewClickListener(Object target, int action) {
        this.action = action;
        this.target = target;
    }
}
