/*
 * Inflates the frame category layout and exposes its root, an add container, a list and a toolbar
 * binding. inflate looks up each required child in turn. It either returns a complete binding or
 * throws a NullPointerException naming the first view it could not find.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.zalralix.dailywishesgreeings.R;


public final class FrameCatBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final LinearLayout addContainer;
    @NonNull
    public final RecyclerView framesList;
    @NonNull
    public final ToolbarBinding toolbar;

    public FrameCatBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout addContainer,
            @NonNull RecyclerView framesList,
            @NonNull ToolbarBinding toolbar) {
        this.root = rootView;
        this.addContainer = addContainer;
        this.framesList = framesList;
        this.toolbar = toolbar;
    }

    @NonNull
    public static FrameCatBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated with no parent, so its root gets no parent layout params. That
        // root must be a ConstraintLayout for the cast on return.
        View root = inflater.inflate(R.layout.activity_frame_cat, null, false);
        // Holds the id being looked up, so the message after the block names whichever view was
        // absent.
        int id;
        missingId: {
            id = R.id.gif_addid;
            LinearLayout addContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.gif_addid);
            if (addContainer == null) {
                break missingId;
            }

            id = R.id.rv_frame;
            RecyclerView framesList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rv_frame);
            if (framesList == null) {
                break missingId;
            }

            id = R.id.toolbar;
            View toolbarView = ViewBindings.findChildViewById(root, R.id.toolbar);
            if (toolbarView == null) {
                break missingId;
            }

            // The toolbar view is wrapped in its own binding by ToolbarBinding.bind rather than
            // stored as a plain view.
            ToolbarBinding toolbar = ToolbarBinding.bind(toolbarView);
            return new FrameCatBinding((ConstraintLayout) root, addContainer, framesList, toolbar);
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
