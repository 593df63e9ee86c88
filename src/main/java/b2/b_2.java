package b2;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

public final class b_2 implements OnApplyWindowInsetsListener {

    /**
     * Reused on every call instead of allocated; its values only matter within a single call.
     */
    public final Rect a;

    public final ViewPager b;

    public b_2(ViewPager viewPager) {
        this.b = viewPager;
        this.a = new Rect();
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        WindowInsetsCompat applied = ViewCompat.onApplyWindowInsets(view, insets);
        if (applied.isConsumed()) {
            return applied;
        }
        // Each side starts from the insets passed in, so the minimum over the children never
        // exceeds them. For example, left 40 with children reporting 0 and 24 gives 0. With no
        // children the incoming values pass through unchanged.
        Rect rect = this.a;
        int left = applied.getSystemWindowInsetLeft();
        rect.left = left;
        int top = applied.getSystemWindowInsetTop();
        rect.top = top;
        int right = applied.getSystemWindowInsetRight();
        rect.right = right;
        int bottom = applied.getSystemWindowInsetBottom();
        rect.bottom = bottom;
        ViewPager viewPager = this.b;
        int childCount = viewPager.getChildCount();
        // Hand the insets to every child and keep the smallest value on each side
        for (int i = 0; i < childCount; i++) {
            WindowInsetsCompat childInsets = ViewCompat.dispatchApplyWindowInsets(viewPager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.getSystemWindowInsetLeft(), rect.left);
            rect.top = Math.min(childInsets.getSystemWindowInsetTop(), rect.top);
            rect.right = Math.min(childInsets.getSystemWindowInsetRight(), rect.right);
            rect.bottom = Math.min(childInsets.getSystemWindowInsetBottom(), rect.bottom);
        }
        return applied.replaceSystemWindowInsets(rect.left, rect.top, rect.right, rect.bottom);
    }
}
