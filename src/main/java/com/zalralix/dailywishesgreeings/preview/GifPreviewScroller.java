/*
 * A LinearSmoothScroller that ends a vertical scroll with the target item aligned to the top edge
 * of the list, as the GIF preview uses it.
 */
package com.zalralix.dailywishesgreeings.preview;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

public final class GifPreviewScroller extends LinearSmoothScroller {
    @Override
    public final int getVerticalSnapPreference() {
        // snap the target item to the start
        return -1;
    }

    public GifPreviewScroller(Context c) {
        super(c);
    }
}
