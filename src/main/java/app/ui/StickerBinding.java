/*
 * Groups the cardlistlayout views for the sticker list, looked up by id in the inflated root.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;

/**
 * The views of the card editor's sticker list (cardlistlayout).
 */
public final class StickerBinding {
    @NonNull
    public final View root;
    @NonNull
    public final RecyclerView recyclerView;
    /**
     * Named content here but bound from the same progressLayout id as in QuotesBinding and
     * CardListBinding.
     */
    @NonNull
    public final ProgressTask content;
    @NonNull
    public final TextView closeButton;

    public StickerBinding(@NonNull View root, @NonNull RecyclerView recyclerView, @NonNull ProgressTask content,
            @NonNull TextView closeButton) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.content = content;
        this.closeButton = closeButton;
    }

    @NonNull
    public static StickerBinding bind(@NonNull View root) {
        // A missing id gives null despite @NonNull.
        return new StickerBinding(root, root.findViewById(R.id.listrecycler),
                ProgressTask.bind(root.findViewById(R.id.progressLayout)), root.findViewById(R.id.closebtn));
    }
}
