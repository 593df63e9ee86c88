package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** The view bindings' child lookup, as the section fragments call it. */
public final class DateUtil {
    /** The view with this id under root (root itself not included), or null. */
    public static View findChildViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** The same lookup under the name CardsFragment calls. */
    public static View findViewById(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }
}
