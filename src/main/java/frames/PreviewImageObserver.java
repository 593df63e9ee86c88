/*
 * An observer of the frame list that loads the frame at the shared position into the preview's
 * frames view. It wires the add-photo button to the image-source dialog and the action button to
 * card creation.
 */
package frames;

import androidx.lifecycle.Observer;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.frame.FramesPreviewActivity;
import com.bumptech.glide.Glide;

import java.util.List;

import kotlin.jvm.internal.Ref;

import app.card.listeners.CreateCardActionListener;

public final class PreviewImageObserver implements Observer {
    public final FramesPreviewActivity activity;
    public final Ref.IntRef posistion;

    public PreviewImageObserver(FramesPreviewActivity activity, Ref.IntRef posistion) {
        this.activity = activity;
        this.posistion = posistion;
    }

    @Override
    public final void onChanged(Object o) {
        FramesPreviewActivity previewActivity = this.activity;
        // The position is a shared IntRef read on every change, so the index current at that
        // moment is used; it must lie inside the list, or get throws IndexOutOfBoundsException.
        Ref.IntRef position = this.posistion;
        List frames = (List) o;
        Glide.with(previewActivity).load(frames.get(position.element)).placeholder(R.drawable.loading).into(previewActivity.getBinding().framesView);
        previewActivity.getBinding().addPhotoButton.setOnClickListener(new ActionClickListener(previewActivity, 0));
        previewActivity.getBinding().actionButton.setOnClickListener(new CreateCardActionListener(previewActivity, 1));
    }
}
