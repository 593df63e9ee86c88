/*
 * A window-insets listener for a ViewPager. The view's default inset handling runs first. Each
 * child is then offered the same insets, and the pager reports back the smallest inset on each
 * side that any child left. Dispatching to every child, rather than stopping at the first one that
 * consumes, means all pages receive the insets.
 */
package b2;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class PagerInsetsListener implements OnApplyWindowInsetsListener {

    /**
     * Reused on every call instead of allocated; its values only matter within a single call.
     */
    public final Rect tempRect;

    public final ViewPager viewPager;

    public PagerInsetsListener(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.tempRect = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        // The view's own handling runs first, so setting this listener on the pager does not
        // replace it.
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.isConsumed()) {
            return applied;
        }
        // Each side starts from the insets passed in, so the minimum over the children never
        // exceeds them. For example, left 40 with children reporting 0 and 24 gives 0. With no
        // children the incoming values pass through unchanged.
        Rect rect = this.tempRect;
        int left = applied.getSystemWindowInsetLeft();
        rect.left = left;
        int top = applied.getSystemWindowInsetTop();
        rect.top = top;
        int right = applied.getSystemWindowInsetRight();
        rect.right = right;
        int bottom = applied.getSystemWindowInsetBottom();
        rect.bottom = bottom;
                int childCount = viewPager.getChildCount();
        // Hand the insets to every child and keep the smallest value on each side
        for (int i = 0; i < childCount; i++) {
            // Every child gets the same applied insets, not what the previous child left, so one
            // page's consumption does not shrink what the next page sees.
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        // The result keeps everything from applied except the four system-window values, which
        // become the per-side minimum.
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
