/*
 * Receives the events of a sticker view; every subclass must implement all four, and each call
 * passes the StickerView the event concerns.
 */
package app.stickers;

import app.ads2.StickerView;

/**
 * What a StickerTextView reports about its stickers: added, moved (a drag or a two-finger turn
 * ended), deleted, and edit (a double tap).
 */
public abstract class StickerEventListener {
    public abstract void onStickerAdded(StickerView sticker);

    public abstract void onStickerMoved(StickerView sticker);

    public abstract void onStickerDeleted(StickerView sticker);

    public abstract void onStickerEdit(StickerView sticker);
}
