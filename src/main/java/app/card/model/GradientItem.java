/*
 * Holds a gradient's colours; the array is kept by reference, not copied.
 */
package app.card.model;

/**
 * One entry of the gradient list: its colours from top to bottom. Entry 0 stands for the picker.
 */
public final class GradientItem {
    public final int[] colors;

    public GradientItem(int[] colors) {
        this.colors = colors;
    }
}
