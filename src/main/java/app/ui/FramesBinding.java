/*
 * Inflates the frames editing layout and holds its photo, frame card, preview, add, save and share
 * views plus a toolbar binding. inflate checks nine child ids in order. It returns a binding only
 * when all of them are present, and otherwise throws a NullPointerException naming the first
 * absent id. The constructor also fills five alias fields that point at the same objects as the
 * primary ones, so code using either name reaches the same view.
 */
package app.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.zalralix.dailywishesgreeings.R;
import com.google.android.material.card.MaterialCardView;


public final class FramesBinding {
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final TextView addPhotoButton;
    @NonNull
    public final ImageView fileImage;
    @NonNull
    public final MaterialCardView frameCard;
    @NonNull
    public final ImageView framesView;
    @NonNull
    public final LinearLayout gifAddContainer;
    @NonNull
    public final TextView saveButton;
    @NonNull
    public final TextView shareButton;
    @NonNull
    public final ToolbarBinding toolbarBinding;
    // The names the frame preview's listeners read: the photo, the save button and the card.
    public final ImageView photoImage;
    public final ImageView touchArea;
    public final ImageView previewLayout;
    public final TextView actionButton;
    public final MaterialCardView framecardlayout;

    public FramesBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView addPhotoButton,
            @NonNull ImageView fileImage,
            @NonNull MaterialCardView frameCard,
            @NonNull ImageView framesView,
            @NonNull LinearLayout gifAddContainer,
            @NonNull TextView saveButton,
            @NonNull TextView shareButton,
            @NonNull ToolbarBinding toolbarBinding) {
        this.root = rootView;
        this.addPhotoButton = addPhotoButton;
        this.fileImage = fileImage;
        this.frameCard = frameCard;
        this.framesView = framesView;
        this.gifAddContainer = gifAddContainer;
        this.saveButton = saveButton;
        this.shareButton = shareButton;
        this.toolbarBinding = toolbarBinding;
        // The aliases are assigned after the primary fields from the same arguments, so they never
        // differ from fileImage, saveButton and frameCard.
        this.photoImage = fileImage;
        this.touchArea = fileImage;
        this.previewLayout = fileImage;
        this.actionButton = saveButton;
        this.framecardlayout = frameCard;
    }

    @NonNull
    public static FramesBinding inflate(@NonNull LayoutInflater inflater) {
        // The layout is inflated without a parent, and its root must be a ConstraintLayout for the
        // cast at return.
        View root = inflater.inflate(R.layout.activity_frames, null, false);
        // Holds the id under check, so the message after the block can name the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.addphoto_btn;
            TextView addPhotoButton = (TextView) ViewBindings.findChildViewById(root, R.id.addphoto_btn);
            if (addPhotoButton == null) {
                break missingId;
            }

            // The button layout is required, so its absence throws, but it is not passed to the
            // constructor or kept.
            id = R.id.btnconstlayout;
            ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.btnconstlayout);
            if (buttonLayout == null) {
                break missingId;
            }

            id = R.id.fileimg;
            ImageView fileImage = (ImageView) ViewBindings.findChildViewById(root, R.id.fileimg);
            if (fileImage == null) {
                break missingId;
            }

            id = R.id.framecardlayout;
            MaterialCardView frameCard = (MaterialCardView) ViewBindings.findChildViewById(root, R.id.framecardlayout);
            if (frameCard == null) {
                break missingId;
            }

            id = R.id.framesview;
            ImageView framesView = (ImageView) ViewBindings.findChildViewById(root, R.id.framesview);
            if (framesView == null) {
                break missingId;
            }

            id = R.id.gif_addid;
            LinearLayout gifAddContainer = (LinearLayout) ViewBindings.findChildViewById(root, R.id.gif_addid);
            if (gifAddContainer == null) {
                break missingId;
            }

            id = R.id.save_btn;
            TextView saveButton = (TextView) ViewBindings.findChildViewById(root, R.id.save_btn);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.share_btn;
            TextView shareButton = (TextView) ViewBindings.findChildViewById(root, R.id.share_btn);
            if (shareButton == null) {
                break missingId;
            }

            // The toolbar here is found under its own id and must be a Toolbar, because it is cast
            // before wrapping.
            id = R.id.toolbarvpframes;
            View toolbarvpframes = ViewBindings.findChildViewById(root, R.id.toolbarvpframes);
            if (toolbarvpframes == null) {
                break missingId;
            }

            Toolbar toolbar = (Toolbar) toolbarvpframes;
            // The one Toolbar fills both constructor arguments of ToolbarBinding, unlike the bind
            // call the other screens use.
            ToolbarBinding toolbarBinding = new ToolbarBinding(toolbar, toolbar);

            return new FramesBinding((ConstraintLayout) root, addPhotoButton, fileImage, frameCard, framesView, gifAddContainer, saveButton, shareButton, toolbarBinding);
        }
        // getResourceName turns the numeric id into its resource name for the exception message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
