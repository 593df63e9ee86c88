/*
 * When the interstitial flow ends, opens SavedCardsPreviewActivity for one saved image, passing
 * its file path as "imgUrl". network and shown are ignored.
 */
package app.ui.click;

import android.content.Intent;
import android.view.View;

import com.zalralix.dailywishesgreeings.model.SavedImagesData;
import com.zalralix.dailywishesgreeings.preview.SavedCardsPreviewActivity;

import callbacks.AdCallback;

public final class SavedCardPreviewCallback implements AdCallback {
    public final SavedImagesAdapter adapter;
    public final View view;
    public final SavedImagesData savedImage;

    @Override
    public final void onAdFinished(String network, boolean shown) {
        SavedImagesAdapter adapter = this.adapter;
        View view = this.view;
        SavedImagesData savedImage = this.savedImage;
        // The intent is built from the tapped view's context but started from the adapter's
        // activity. This happens when the ad flow calls back, which can be later than the tap.
        Intent intent = new Intent(view.getContext(), SavedCardsPreviewActivity.class).putExtra("imgUrl", savedImage.getfPath());
        adapter.activity.startActivity(intent);
    }

    public SavedCardPreviewCallback(SavedImagesAdapter savedImagesAdapter, View view, SavedImagesData savedImagesData) {
        this.adapter = savedImagesAdapter;
        this.view = view;
        this.savedImage = savedImagesData;
    }

}
