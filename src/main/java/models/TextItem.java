/*
 * Immutable holder; FontAdapter prefixes the name with "fonts/" to load the typeface.
 */
package models;

/**
 * One font of the font list: its file name under assets/fonts.
 */
public final class TextItem {
    public final String font;

    public TextItem(String font) {
        this.font = font;
    }
}
