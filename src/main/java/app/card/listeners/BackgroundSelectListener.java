/*
 * Applies a tapped background image to the card. It hides the hint, loads the image from storage
 * into the card background through Glide, closes the image dialog and then shows the controls.
 */
package app.card.listeners;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.google.firebase.storage.StorageReference;
import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.createCard.CreateCardActivity;

import java.util.List;

import app.ads2.ItemClickListener;

public final class BackgroundSelectListener implements ItemClickListener {
    public final CreateCardActivity activity;
    public final List<StorageReference> images;

    @Override
    public final void onItemClick(int position) {
        this.activity.getBinding().hintView.setVisibility(View.GONE);
        // The position indexes the same list the adapter was built from, and an out-of-range
        // position throws. centerCrop fills the view, and the placeholder shows until the image
        // arrives.
        RequestBuilder request = Glide.with(this.activity).load(images.get(position)).centerCrop()
                .placeholder(R.drawable.rectangle_3);
        request.into(this.activity.getBinding().cardBackground);
        Dialog dialog = this.activity.imageDialog;
        // The image dialog may not have been created, so the dismissal is guarded.
        if (dialog != null) {
            dialog.dismiss();
        }
        this.activity.getBinding().controlsView.setVisibility(View.VISIBLE);
    }

    public BackgroundSelectListener(CreateCardActivity activity, List<? extends StorageReference> images) {
        this.activity = activity;
        this.images = (List<StorageReference>)images;
    }
}
