/*
 * Plain holder of four view references, set once in the constructor and never reassigned, so a
 * fragment can reach its views without repeated lookups. The NonNull marks mean callers must pass
 * real views; nothing here checks them.
 */
package databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.ProgressTask;

/**
 * The views of fragment_cards: the banner box, the root, the card list and the progress include.
 */
public final class FragmentBinding {
    @NonNull
    public final LinearLayout gifAddid;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final RecyclerView cardRecyclerview;
    @NonNull
    public final ProgressTask progressLayout;

    public FragmentBinding(@NonNull LinearLayout gifAddid,
            @NonNull ConstraintLayout root,
            @NonNull RecyclerView cardRecyclerview,
            @NonNull ProgressTask progressLayout) {
        this.gifAddid = gifAddid;
        this.root = root;
        this.cardRecyclerview = cardRecyclerview;
        this.progressLayout = progressLayout;
    }
}
