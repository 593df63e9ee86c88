/*
 * Holds a sheet layout's ConstraintLayout, list, progress binding and LinearLayout root as final
 * fields. The constructor assigns them once and does no view lookup of its own.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class SheetBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout

    container;
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ProgressTask progressBinding;

    public SheetBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull ProgressTask progressBinding) {
        // The LinearLayout rootView is kept as container, and root refers to the separate
        // ConstraintLayout argument.
        this.container = rootView;
        this.root = root;
        this.recyclerView = recyclerView;
        this.progressBinding = progressBinding;
    }


}
