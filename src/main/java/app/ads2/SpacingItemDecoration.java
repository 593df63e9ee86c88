/*
 * Adds a fixed horizontal gap, read from a dimension resource, to the left and right of every
 * RecyclerView item.
 */
package app.ads2;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacingPx;

    public SpacingItemDecoration(int dimenResId, AppCompatActivity activity) {
        Resources resources = activity.getResources();
        Float dimensionFloat;
        if (resources != null) {
            // getDimension returns pixels for the screen density, and intValue truncates them.
            // Example: 8.75 px becomes 8.
            dimensionFloat = resources.getDimension(dimenResId);
        } else {
            dimensionFloat = null;
        }
        spacingPx = dimensionFloat.intValue();
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Each side gets the full value, so two neighbours end up twice the spacing apart.
        // Example: 8 px per side leaves 16 px between items.
        outRect.left = this.spacingPx;
        outRect.right = this.spacingPx;
    }
}
