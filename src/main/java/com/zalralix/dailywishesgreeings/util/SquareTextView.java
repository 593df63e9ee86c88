package com.zalralix.dailywishesgreeings.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The height spec is ignored, so the view always measures as tall as it is wide.
 */
public class SquareTextView extends AppCompatTextView {
    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // measure the height like the width to keep the view square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
