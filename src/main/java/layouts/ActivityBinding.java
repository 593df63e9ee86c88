/*
 * Plain holder of three views, set once in the constructor and never reassigned. FramesFragment
 * returns root as its view. The NonNull marks mean callers must pass real views; nothing here
 * checks them.
 */
package layouts;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ProgressTask;

/**
 * The views of fragment_frames: the root, the frame grid and the progress include.
 */
public final class ActivityBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressTask progressLayout;

    public ActivityBinding(@NonNull ConstraintLayout root,
            @NonNull RecyclerView recyclerView,
            @NonNull ProgressTask progressLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.progressLayout = progressLayout;
    }
}
