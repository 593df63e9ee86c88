/*
 * Groups the views of cardlistlayout for the background image list; bind looks each one up by id
 * in the inflated root.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;

/**
 * The views of the card editor's background image list (cardlistlayout).
 */
public final class CardListBinding {
    @NonNull
    public final View root;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ProgressTask progressLayout;
    @NonNull
    public final TextView closeButton;

    public CardListBinding(@NonNull View root, @NonNull RecyclerView recyclerView, @NonNull ProgressTask progressLayout,
            @NonNull TextView closeButton) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.progressLayout = progressLayout;
        this.closeButton = closeButton;
    }

    @NonNull
    public static CardListBinding bind(@NonNull View root) {
        // findViewById returns null for a missing id despite @NonNull, and the progress layout
        // include is bound through ProgressTask.bind. QuotesBinding and StickerBinding read the
        // same ids.
        return new CardListBinding(root, root.findViewById(R.id.listrecycler),
                ProgressTask.bind(root.findViewById(R.id.progressLayout)), root.findViewById(R.id.closebtn));
    }
}
