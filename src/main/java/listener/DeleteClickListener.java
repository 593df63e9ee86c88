/*
 * The target picks the branch. A SavedGifsActivity is handled through the selection flags of its
 * savedImages; anything else is cast to GifListAdapter and uses the selected path. The dialog is
 * dismissed in both branches, after the deletion.
 */
package listener;

import android.app.Dialog;
import android.view.View;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.activity.SavedGifsActivity;
import com.zalralix.dailywishesgreeings.model.SavedImagesData;

import java.io.File;

import app.ui.click.GifListAdapter;

/**
 * Delete button of ask_delete_dialog. On the saved items screen it deletes the selected files and
 * reloads the grid; on a GIF list it deletes the chosen GIF's file and drops it from the list. Then
 * it closes the dialog.
 */
public final class DeleteClickListener implements View.OnClickListener {
    public final Object target;
    public final Dialog dialog;
    /**
     * Path of the file to delete in the adapter branch; the saved-items branch does not read it.
     */
    public final String selected;

    public DeleteClickListener(Object target, Dialog dialog, String selected) {
        this.target = target;
        this.dialog = dialog;
        this.selected = selected;
    }

    @Override
    public final void onClick(View view) {
        if (target instanceof SavedGifsActivity) {
            SavedGifsActivity activity = (SavedGifsActivity) target;
            for (SavedImagesData image : activity.savedImages) {
                if (image.isSelected()) {
                    new File(image.getfPath()).delete();
                }
            }
            // The reload comes after all deletions so the grid reflects every one of them; then
            // select-all is reset and the footer hidden.
            activity.loadSavedImages();
            activity.setAllSelected(false, "Select all", R.drawable.ic_select_all_24dp);
            activity.footer.setVisibility(View.GONE);
        } else {
            // Any target that is not a SavedGifsActivity must be a GifListAdapter, or this cast
            // throws ClassCastException.
            GifListAdapter adapter = (GifListAdapter) target;
            new File(selected).delete();
            // Removal is by value, matching the same path string, and notifyDataSetChanged then
            // redraws every row.
            adapter.gifs.remove(selected);
            adapter.notifyDataSetChanged();
        }
        dialog.dismiss();
    }
}
