package s6;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/** A shared view step: the view bindings' child lookup. */
public final class a_2 {
    /** The view with this id under root (root itself not included), or null. */
    public static View g(int id, View root) {
        return ViewBindings.findChildViewById(root, id);
    }

    /** Compares two values that may be null (null first), as Kotlin's compareValues. */
    public static int d(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
