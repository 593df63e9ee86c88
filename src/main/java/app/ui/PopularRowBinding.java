/*
 * Inflates one popular-items row and keeps its root and image view.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalralix.dailywishesgreeings.R;

public final class PopularRowBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView image;

    public PopularRowBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image) {
        this.rootView = rootView;
        this.image = image;
    }

    public static PopularRowBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false so the RecyclerView adds the row itself; the cast needs the
        // layout's root to be a ConstraintLayout, else ClassCastException.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.popular_row, parent, false);
        return new PopularRowBinding(root, root.findViewById(R.id.image));
    }
}
