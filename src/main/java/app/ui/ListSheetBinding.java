/*
 * Holds a sheet's list, a ConstraintLayout, a progress binding and its LinearLayout root as final
 * fields, with no inflate method.
 */
package app.ui;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class ListSheetBinding {
    public ListSheetBinding(@NonNull LinearLayout rootView,
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull ProgressTask progressBinding) {
        this.root = root;
        // The LinearLayout rootView is stored as container, while the separate ConstraintLayout
        // argument becomes root.
        this.container = rootView;
        this.progressBinding = progressBinding;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final ProgressTask progressBinding;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout

    container;

}
