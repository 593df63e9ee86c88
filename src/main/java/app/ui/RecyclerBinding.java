/*
 * Holds a list view and a toolbar binding as non-null final fields. The ConstraintLayout root
 * passed to the constructor is not kept, and there is no inflate method.
 */
package app.ui;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public final class RecyclerBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ToolbarBinding toolbar;

    public RecyclerBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView,
            @NonNull ToolbarBinding toolbar) {
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

}
