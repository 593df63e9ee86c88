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

    public TextStyleState(Context context) {
        paint.setColor(Color.BLACK);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24,
                context.getResources().getDisplayMetrics()));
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
        String shown = text == null ? "" : text;
        layout = new StaticLayout(shown, paint, (int) Math.ceil(getWidth()), alignment, 1f, 0f, false);
    }

    @Override
    public float getWidth() {
        float widest = 1;
        for (String line : (text == null ? "" : text).split("\n")) {
            widest = Math.max(widest, paint.measureText(line));
        }
        return widest;
    }

    @Override
    public float getHeight() {
        int lines = (text == null ? "" : text).split("\n", -1).length;
        return lines * paint.getFontSpacing();
    }

    @Override
    public void drawContent(Canvas canvas) {
        if (layout == null) {
            refresh();
        }
        layout.draw(canvas);
    }
}
