/*
 * Binds a layout whose root view is the toolbar, so both fields hold the same object.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

/**
 * View binding of the toolbar layout (res/layout/toolbar.xml), whose root is the Toolbar itself.
 */
public final class ToolbarBinding {
    public final Toolbar rootView;
    public final Toolbar toolbar;

    public ToolbarBinding(@NonNull Toolbar rootView, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbar = toolbar;
    }

    @NonNull
    public static ToolbarBinding bind(@NonNull View rootView) {
        // The explicit check gives a named NullPointerException; a root that is not a Toolbar
        // fails the cast below with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        Toolbar toolbar = (Toolbar) rootView;
        return new ToolbarBinding(toolbar, toolbar);
    }
}
