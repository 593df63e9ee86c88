package s6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** A shared view step: the view bindings' child lookup. */
public final class a_2 {
    /** The view with this id under root (root itself not included), or null. */
    public static View g(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
