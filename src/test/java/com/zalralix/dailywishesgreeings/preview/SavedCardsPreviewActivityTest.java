/*
 * Copies a fixture PNG into the collection folder under the app's external files directory and
 * opens SavedCardsPreviewActivity on that path through the "imgUrl" extra. The share test follows
 * the chooser to its EXTRA_STREAM Uri and reads it through the content resolver to compare bytes
 * with the file. The delete test cancels once, then confirms. It then expects the file gone, the
 * activity finishing and a media-scan broadcast naming the file.
 */
package com.zalralix.dailywishesgreeings.preview;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import com.zalralix.dailywishesgreeings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import support.AppTestSupport;

/** C2: a saved item's preview shares the file, and deletes it after asking. */
@RunWith(RobolectricTestRunner.class)
public class SavedCardsPreviewActivityTest extends AppTestSupport {
    /**
     * Set by open() and read by both tests, so open() must run first in each.
     */
    private File file;
    private SavedCardsPreviewActivity activity;

    /**
     * Files.copy throws FileAlreadyExistsException if 1000.png already exists, so open() is called
     * once per test.
     */
    private void open() throws Exception {
        File folder = new File(context.getExternalFilesDir(null), "Collection/" + context.getString(R.string.app_name));
        folder.mkdirs();
        file = new File(folder, "1000.png");
        Files.copy(new File("stubs/content/images/cards/love_1_1.png").toPath(), file.toPath());
        activity = Robolectric.buildActivity(SavedCardsPreviewActivity.class,
                new Intent().putExtra("imgUrl", file.getPath())).setup().get();
    }

    @Test
    public void shareSendsTheFile() throws Exception {
        open();
        activity.findViewById(R.id.share_img).performClick();
        // Sharing completes asynchronously, so the test waits until a started activity is
        // recorded.
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // The started activity is a chooser; the real send intent is nested in its EXTRA_INTENT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading through the resolver proves the Uri resolves to the same bytes as the saved
        // file.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(file.toPath()), in.readAllBytes());
        }
    }

    @Test
    public void deleteAsksThenRemovesTheFileScansMediaAndCloses() throws Exception {
        open();
        activity.findViewById(R.id.delete_img).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        // Cancel must leave the file in place.
        assertTrue(file.exists());

        activity.findViewById(R.id.delete_img).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete).performClick();
        // Confirming deletes the file and finishes the activity; the test waits for the finish
        // before checking the file.
        assertTrue(idleUntil(activity::isFinishing));
        assertFalse(file.exists());
        // Index 0 assumes the scan request is the first broadcast the application sent.
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(file), scan.getData());
    }
}
