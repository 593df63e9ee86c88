/*
 * Holds a tabbed screen's root, tab strip, pager and toolbar binding as non-null final fields,
 * each set once by the constructor. It has no inflate method, so callers supply views they have
 * already found.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabsBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    @NonNull
    public final ViewPager viewPager;

    public TabsBinding(@NonNull ConstraintLayout rootView,
            @NonNull TabLayout tabLayout,
            @NonNull ToolbarBinding toolbarBinding,
            @NonNull ViewPager viewPager) {
        this.root = rootView;
        this.tabLayout = tabLayout;
        this.toolbarBinding = toolbarBinding;
        this.viewPager = viewPager;
    }

}
