package b2;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import o0.e1_2;
import o0.f0_2;
import o0.v;

public final class b_2 implements v {

    /**
     * Reused on every call instead of allocated; its values only matter within a single call.
     */
    public final Rect a;

    public final ViewPager b;

    public b_2(ViewPager viewPager) {
        this.b = viewPager;
        this.a = new Rect();
    }

    @Override // o0.v
    public final e1_2 a(View view, e1_2 insets) {
        e1_2 applied = f0_2.h(view, insets);
        if (applied.a.m()) {
            return applied;
        }
        // Each side starts from the insets passed in, so the minimum over the children never
        // exceeds them. For example, left 40 with children reporting 0 and 24 gives 0. With no
        // children the incoming values pass through unchanged.
        Rect rect = this.a;
        int left = applied.b();
        rect.left = left;
        int top = applied.d();
        rect.top = top;
        int right = applied.c();
        rect.right = right;
        int bottom = applied.a();
        rect.bottom = bottom;
        ViewPager viewPager = this.b;
        int childCount = viewPager.getChildCount();
        // Hand the insets to every child and keep the smallest value on each side
        for (int i = 0; i < childCount; i++) {
            e1_2 childInsets = f0_2.b(viewPager.getChildAt(i), applied);
            rect.left = Math.min(childInsets.b(), rect.left);
            rect.top = Math.min(childInsets.d(), rect.top);
            rect.right = Math.min(childInsets.c(), rect.right);
            rect.bottom = Math.min(childInsets.a(), rect.bottom);
        }
        return applied.f(rect.left, rect.top, rect.right, rect.bottom);
    }
}
