/*
 * Measures and draws its text with one TextPaint and a StaticLayout. getWidth and getHeight build
 * a fresh layout from the current state on each call, while drawing uses the layout cached by
 * refresh, built on the first draw if none exists.
 */
package app.ads2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text sticker: its text, alignment, colour and font. Set text and alignment, then refresh()
 * lays the text out again.
 */
public class TextStyleState extends StickerView {
    public String text;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public final TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public StaticLayout layout;
    /** Longer lines wrap at this width: four fifths of the screen. */
    public final float maxWidth;

    public TextStyleState(Context context) {
        paint.setColor(Color.BLACK);
        // 24 sp turned into pixels, so the size follows the user's font scale.
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                context.getResources().getDisplayMetrics()));
        // Fixed when the object is built: a 1080 px wide screen gives 864 px.
        maxWidth = context.getResources().getDisplayMetrics().widthPixels * 0.8f;
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int color) {
        paint.setColor(color);
    }

    public void setTypeface(Typeface typeface) {
        paint.setTypeface(typeface);
    }

    /** Lays the current text out with the current paint and alignment. */
    public void refresh() {
        layout = build();
    }

    /** The text in lines no wider than its longest line, and no wider than maxWidth. */
    private StaticLayout build() {
        String shown = text == null ? "" : text;
        // Starting at 1 keeps the width at least one pixel, even for empty text.
        float widest = 1;
        for (String line : shown.split("\n")) {
            widest = Math.max(widest, paint.measureText(line));
        }
        // Example: lines measuring 300 and 500 px give a width of 500. A 1000 px line is cut to
        // maxWidth, and StaticLayout wraps it.
        int width = (int) Math.ceil(Math.min(widest, maxWidth));
        return new StaticLayout(shown, paint, width, alignment, 1f, 0f, false);
    }

    @Override
    public float getWidth() {
        return build().getWidth();
    }

    @Override
    public float getHeight() {
        return build().getHeight();
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (layout == null) {
            refresh();
        }
        layout.draw(canvas);
    }
}
