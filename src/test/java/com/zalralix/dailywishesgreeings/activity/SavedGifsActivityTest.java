/*
 * Tests SavedGifsActivity, which lists the files in ExternalFilesDir/Collection/<app name>. Each
 * test fills that folder through save, opens the activity and idles the main looper so the list is
 * bound. It then checks the order, selection mode with its footer and select-all button, and
 * deletion through a confirm dialog. shown reads the activity's savedImages to get file names in
 * display order.
 */
package com.zalralix.dailywishesgreeings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.model.SavedImagesData;
import com.zalralix.dailywishesgreeings.preview.SavedCardsPreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import support.AppTestSupport;

/** C1: the saved items, their order, the selection and the delete; an item opens its preview. */
@RunWith(RobolectricTestRunner.class)
public class SavedGifsActivityTest extends AppTestSupport {
    private File folder;
    private SavedGifsActivity activity;

    @Before
    public void makeFolder() {
        // Runs before each test so save has a folder to write into; mkdirs also creates
        // Collection.
        folder = new File(context.getExternalFilesDir(null), "Collection/" + context.getString(R.string.app_name));
        folder.mkdirs();
    }

    /**
     * Copies one fixed image under a new name and sets its last-modified time, which decides the
     * list order. Each name must be new, since Files.copy fails on an existing target.
     */
    static File save(File folder, String name, long modified) throws Exception {
        File file = new File(folder, name);
        Files.copy(new File("stubs/content/images/cards/love_1_1.png").toPath(), file.toPath());
        file.setLastModified(modified);
        return file;
    }

    private void open() {
        activity = Robolectric.buildActivity(SavedGifsActivity.class).setup().get();
        // Idles the main looper so work posted while loading lands before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the image view of the row at a position, idling first so pending binds have landed.
     */
    private View item(int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv);
    }

    /**
     * Lists file names in savedImages order; when selectedOnly is set, only selected items are
     * kept.
     */
    private List<String> shown(boolean selectedOnly) {
        List<String> names = new ArrayList<>();
        for (SavedImagesData image : activity.savedImages) {
            if (!selectedOnly || image.isSelected()) {
                names.add(new File(image.getfPath()).getName());
            }
        }
        return names;
    }

    @Test
    public void anEmptyFolderShowsTheNoSavedText() {
        open();
        assertEquals(View.VISIBLE, activity.noSaveText.getVisibility());
    }

    @Test
    public void savedFilesAreListedNewestFirstAndAnItemOpensItsPreview() throws Exception {
        // "1000" is newest at 3,000,000 and listed first. The other two share 1,000,000, and the
        // test expects "3000" before "2000". The expected order matches neither the names sorted
        // ascending nor the save order.
        File newest = save(folder, "1000", 3_000_000L);
        save(folder, "3000", 1_000_000L);
        save(folder, "2000", 1_000_000L);
        open();
        assertEquals(View.INVISIBLE, activity.noSaveText.getVisibility());
        assertEquals(Arrays.asList("1000", "3000", "2000"), shown(false));

        // Outside selection mode a tap opens SavedCardsPreviewActivity with the file's path under
        // imgUrl.
        item(0).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SavedCardsPreviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(newest.getPath(), intent.getStringExtra("imgUrl"));
    }

    @Test
    public void selectAllDeselectAndCancel() throws Exception {
        save(folder, "1", 1_000_000L);
        save(folder, "2", 2_000_000L);
        open();
        // Row 1 holds the older file "1". A long press starts selection mode with that item
        // selected and shows the footer.
        item(1).performLongClick();
        assertEquals(View.VISIBLE, activity.footer.getVisibility());
        assertEquals(Arrays.asList("1"), shown(true));

        // Select all marks every item and changes the button text to "Deselect"; a second tap
        // clears them all and restores "Select all".
        activity.selectAllButton.performClick();
        assertEquals(Arrays.asList("2", "1"), shown(true));
        assertEquals("Deselect", activity.selectAllButton.getText().toString());
        activity.selectAllButton.performClick();
        assertEquals(0, shown(true).size());
        assertEquals("Select all", activity.selectAllButton.getText().toString());

        // In selection mode a tap toggles that item's selection instead of opening its preview, so
        // no activity starts.
        item(0).performClick();
        assertEquals(Arrays.asList("2"), shown(true));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        // Cancel leaves selection mode, hides the footer and clears every selection.
        activity.findViewById(R.id.cancel).performClick();
        assertEquals(View.GONE, activity.footer.getVisibility());
        assertEquals(0, shown(true).size());
    }

    @Test
    public void deleteRemovesTheSelectedFilesAfterTheDialog() throws Exception {
        File first = save(folder, "1", 1_000_000L);
        File second = save(folder, "2", 2_000_000L);
        open();
        // Row 0 is the newer file "2", so that is the one selected.
        item(0).performLongClick();
        activity.findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling the dialog closes it and deletes nothing.
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(second.exists());

        activity.findViewById(R.id.delete).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Confirming deletes only the selected file, reloads the list to the remaining "1" and
        // leaves selection mode.
        dialog.findViewById(R.id.delete).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(second.exists());
        assertTrue(first.exists());
        assertEquals(Arrays.asList("1"), shown(false));
        assertEquals(View.GONE, activity.footer.getVisibility());
    }
}
