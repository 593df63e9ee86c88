/*
 * Holds a sticker view and a text style, and on run adds that text as a sticker at the view's
 * centre, which needs the view's size to be known.
 */
package app.ads2;

/**
 * Adds a text sticker at the centre of a sticker view once that view is laid out.
 */
public final class TextViewRefresh implements Runnable {
    public final StickerTextView stickerView;
    public final TextStyleState sticker;

    public TextViewRefresh(StickerTextView stickerView, TextStyleState sticker) {
        this.stickerView = stickerView;
        this.sticker = sticker;
    }

    @Override
    public void run() {
        stickerView.addSticker(sticker, StickerTextView.CENTER);
    }
}
