/*
 * Connects sticker view events to the text input of the card editor in CreateCardActivity. All
 * four callbacks use the same activity and its editView, and each skips the focus calls when
 * editView is null. The keyboard and the input text change through static helpers on the activity,
 * so the listener keeps no state of its own beyond the activity reference.
 */
package app.card.listeners;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.ads2.StickerView;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * Add, move and delete all take focus off the edit field, hide the keyboard and clear its
 * text. Edit does the opposite and loads the sticker's text.
 */
public final class StickerEventListener extends app.stickers.StickerEventListener {

    /**
     * The editor whose editView, keyboard and input text every callback changes.
     */
    public final CreateCardActivity activity;

    public StickerEventListener(CreateCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStickerAdded(StickerView stickerView) {
        // A null sticker throws NullPointerException before any focus or keyboard change.
        Intrinsics.checkNotNullParameter(stickerView, "sticker");
        View editView = this.activity.editView;
        if (editView != null) {
            editView.clearFocus();
        }
        CreateCardActivity.hideKeyboard(this.activity);
        // Emptying the input after hiding the keyboard leaves no earlier sticker's text in the
        // field.
        CreateCardActivity.setInputText(this.activity, "");
    }

    @Override
    public final void onStickerMoved(StickerView stickerView) {
        Intrinsics.checkNotNullParameter(stickerView, "sticker");
        View editView = this.activity.editView;
        if (editView != null) {
            editView.clearFocus();
        }
        CreateCardActivity.hideKeyboard(this.activity);
        CreateCardActivity.setInputText(this.activity, "");
    }

    @Override
    public final void onStickerDeleted(StickerView stickerView) {
        Intrinsics.checkNotNullParameter(stickerView, "sticker");
        View editView = this.activity.editView;
        if (editView != null) {
            editView.clearFocus();
        }
        CreateCardActivity.hideKeyboard(this.activity);
        CreateCardActivity.setInputText(this.activity, "");
    }

    @Override
    public final void onStickerEdit(StickerView stickerView) {
        Intrinsics.checkNotNullParameter(stickerView, "sticker");
        View editView = this.activity.editView;
        if (editView != null) {
            // requestFocus alone can be refused in touch mode for a view that is not focusable in
            // touch mode.
            editView.requestFocus();
        }
        View touchEditView = this.activity.editView;
        if (touchEditView != null) {
            // requestFocusFromTouch leaves touch mode first, so focus is taken in that case too.
            touchEditView.requestFocusFromTouch();
        }
        CreateCardActivity cardActivity = this.activity;
        // SHOW_IMPLICIT marks the request as one the user did not make directly; the Class
        // overload of getSystemService needs API 23 or later.
        cardActivity.getSystemService(InputMethodManager.class).showSoftInput(cardActivity.editView, InputMethodManager.SHOW_IMPLICIT);
        String text = this.activity.getTextSticker().getText();
        // A null sticker text becomes an empty string, so the input always receives a non-null
        // value.
        CreateCardActivity.setInputText(this.activity, text == null ? "" : text);
    }
}
