/*
 * Keeps the card editor's text input in step with sticker events. Adding, moving or deleting a
 * sticker takes focus off the edit view, hides the keyboard and clears the input text. Editing a
 * sticker does the reverse: it focuses the edit view, asks for the soft keyboard and copies the
 * text sticker's current text into the input.
 */
package app.card.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import app.ads2.StickerView;
import app.stickers.StickerEventListener;
import kotlin.jvm.internal.Intrinsics;

public final class StickerTextListener extends StickerEventListener {
    /**
     * Provides the edit view, the keyboard helpers and the text sticker for every callback. The
     * edit view may be null, so every use of it is guarded.
     */
    public final CreateCardActivity activity;

    @Override
    public final void onStickerAdded(StickerView sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        View view = this.activity.editView;
        if (view != null) {
            view.clearFocus();
        }
        CreateCardActivity.hideKeyboard(this.activity);
        // The input is cleared after the keyboard is hidden, leaving it empty for the next
        // sticker.
        CreateCardActivity.setInputText(this.activity, "");
    }

    @Override
    public final void onStickerMoved(StickerView sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        View view = this.activity.editView;
        if (view != null) {
            view.clearFocus();
        }
        CreateCardActivity.hideKeyboard(this.activity);
        CreateCardActivity.setInputText(this.activity, "");
    }

    @Override
    public final void onStickerDeleted(StickerView sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        View view = this.activity.editView;
        if (view != null) {
            view.clearFocus();
        }
        CreateCardActivity.hideKeyboard(this.activity);
        CreateCardActivity.setInputText(this.activity, "");
    }

    @Override
    public final void onStickerEdit(StickerView sticker) {
        Intrinsics.checkNotNullParameter(sticker, "sticker");
        View view = this.activity.editView;
        if (view != null) {
            // Both focus requests are made, the second covering the case where the view is in
            // touch mode.
            view.requestFocus();
        }
        View touchView = this.activity.editView;
        if (touchView != null) {
            touchView.requestFocusFromTouch();
        }
        activity.getClass();
        // SHOW_IMPLICIT marks this as an implicit request for the keyboard rather than an explicit
        // one.
        activity.getSystemService(InputMethodManager.class).showSoftInput(activity.editView, InputMethodManager.SHOW_IMPLICIT);
        // The text comes from the activity's text sticker, not from the sticker passed in, and a
        // null text becomes an empty string.
        String text = this.activity.getTextSticker().getText();
        String inputText = "";
        if (text != null) {
            inputText = text;
        }
        CreateCardActivity.setInputText(this.activity, inputText);
    }

    public StickerTextListener(CreateCardActivity activity) {
        super();
        this.activity = activity;
    }
}
