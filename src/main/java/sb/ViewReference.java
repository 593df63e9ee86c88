/*
 * A plain WeakReference subclass; get returns null once the view has been garbage collected, so
 * callers must check it.
 */
package sb;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Holds a view weakly, so that a record of it (web.tracker.ViewInfo) does not keep a closed
 * screen's views alive.
 */
public final class ViewReference extends WeakReference<View> {
    public ViewReference(View view) {
        super(view);
    }
}
