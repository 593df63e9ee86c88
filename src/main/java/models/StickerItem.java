/*
 * Immutable wrapper around one Firebase Storage reference; the image bytes are not held here.
 */
package models;

import com.google.firebase.storage.StorageReference;

/**
 * One image of the sticker list, held in storage.
 */
public final class StickerItem {
    public final StorageReference image;

    public StickerItem(StorageReference image) {
        this.image = image;
    }
}
