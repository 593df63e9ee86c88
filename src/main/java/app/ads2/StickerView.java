/*
 * Subclasses supply only size and drawing. The final methods turn the matrix into drawing, hit
 * tests and coordinate conversion, so all placement lives in that one matrix.
 */
package app.ads2;

import android.graphics.Canvas;
import android.graphics.Matrix;

/**
 * One sticker shown by a StickerTextView. Its content is drawn through matrix, which holds its
 * place, size and turn on the card.
 */
public abstract class StickerView {
    public final Matrix matrix = new Matrix();

    public abstract float getWidth();

    public abstract float getHeight();

    /** Draws the content in the sticker's own frame, from (0, 0) to (width, height). */
    public abstract void drawContent(Canvas canvas);

    public final void draw(Canvas canvas) {
        // save and restore keep the matrix from affecting whatever the canvas draws next.
        canvas.save();
        canvas.concat(matrix);
        drawContent(canvas);
        canvas.restore();
    }

    /** Whether the point, in the parent's coordinates, lies on the sticker. */
    public final boolean contains(float x, float y) {
        float[] point = toLocal(x, y);
        // Edges count as inside: in a 100 by 50 sticker, local point (100, 50) is a hit.
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }

    /** The point, in the parent's coordinates, in the sticker's own frame. */
    public final float[] toLocal(float x, float y) {
        Matrix inverse = new Matrix();
        // Example: with the matrix translated by (50, 20), the parent point (60, 30) maps to local
        // (10, 10).
        matrix.invert(inverse);
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point;
    }

    /** The point of the sticker's own frame, in the parent's coordinates. */
    public final float[] toParent(float x, float y) {
        float[] point = {x, y};
        matrix.mapPoints(point);
        return point;
    }
}
