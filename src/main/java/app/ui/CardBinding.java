/*
 * Holds the already-found views of a card layout, including a nested footer binding, as non-null
 * final fields set once by the constructor. It has no inflate or bind method, so callers must find
 * each view themselves.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout

    container;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final FooterBinding footer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    /**
     * The parameters come in a different order from the fields: titleText and subtitleText come
     * before the footer binding, which is last.
     */
    public CardBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout container,
            @NonNull ImageView icon,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull FooterBinding footer) {
        this.root = rootView;
        this.container = container;
        this.icon = icon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footer = footer;
    }

}
