/*
 * Puts a chosen string from the list onto the card as a text sticker. It sets the sticker's text,
 * a black color and centered alignment, then adds it to the sticker view. It then moves the
 * sticker view to the top of the card layout, closes the quotes dialog and shows the controls.
 */
package app.card.listeners;

import android.app.Dialog;
import android.graphics.Color;
import android.text.Layout;
import android.view.View;

import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import java.util.List;

import app.ads2.StickerTextView;
import app.ads2.StringSelectListener;
import app.ads2.TextStyleState;
import app.ads2.TextViewRefresh;
import androidx.core.view.ViewCompat;

public final class TextFontListener implements StringSelectListener {
    public final CreateCardActivity activity;
    /**
     * The strings offered in the list. The position indexes into this list, and an index outside
     * it throws.
     */
    public final List<String> names;

    @Override
    public final void onItemClick(int position) {
        // Text, color and alignment are all set before refresh, so the refresh picks up every
        // change at once.
        activity.getTextSticker().text = names.get(position).toString();
        activity.getTextSticker().setTextColor(Color.BLACK);
        activity.getTextSticker().alignment = Layout.Alignment.ALIGN_CENTER;
        activity.getTextSticker().refresh();
        StickerTextView stickerView = this.activity.getStickerView();
        TextStyleState textSticker = this.activity.getTextSticker();
        // Add the sticker now if the view is laid out, otherwise once it is.
        if(ViewCompat.isLaidOut(stickerView)) {
            stickerView.addSticker(textSticker, StickerTextView.CENTER);
        } else{
            // Posting a TextViewRefresh defers the addition until the view's message queue runs
            // it.
            stickerView.post(new TextViewRefresh(stickerView, textSticker));
        }
        // Removing and then adding puts the sticker view last among the card layout's children, so
        // it draws above them. If it was not a child yet, the removal does nothing.
        this.activity.getBinding().cardLayout.removeView(this.activity.getStickerView());
        this.activity.getBinding().cardLayout.addView(this.activity.getStickerView());
        Dialog dialog = activity.quotesDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.getBinding().controlsView.setVisibility(View.VISIBLE);

    }

    public TextFontListener(CreateCardActivity activity, List<String> names) {
        this.activity=activity;
        this.names = names;
    }
}
