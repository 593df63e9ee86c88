package sb;

import android.view.View;

import java.lang.ref.WeakReference;

/**
 * Holds a view weakly, so that a record of it (web.tracker.ViewInfo) does not keep a closed
 * screen's views alive.
 */
public final class a_2 extends WeakReference<View> {
    public a_2(View view) {
        super(view);
    }
}
