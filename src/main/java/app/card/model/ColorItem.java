/*
 * Holds one ARGB colour int for a colour list entry; immutable once built.
 */
package app.card.model;

/**
 * One entry of a colour list. Entry 0 of each list stands for the custom colour picker.
 */
public final class ColorItem {
    public final int color;

    public ColorItem(int color) {
        this.color = color;
    }
}
