/*
 * Opens CardsActivity for category index 0 and drives the action buttons of its first card: share
 * text, copy, share image and save. Each test reads the result back through Robolectric: the
 * started intent, the clipboard and toast, or the file written. CARD is the image file whose bytes
 * the shared and saved image must equal.
 */
package com.zalralix.dailywishesgreeings.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zalralix.dailywishesgreeings.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;

import support.AppTestSupport;

/** B3: each action of a card gives its result. */
@RunWith(RobolectricTestRunner.class)
public class CardsActivityTest extends AppTestSupport {
    /**
     * The path is relative to the test working directory and is read only to compare bytes.
     */
    static final String CARD = "stubs/content/images/cards/good_morning_2_1.png";

    private View card;
    private CardsActivity activity;

    /**
     * setup runs the activity through resume, so the list has laid out row 0, which card holds.
     * The extras give the category index, id, name and theme colour.
     */
    private void open() {
        activity = Robolectric.buildActivity(CardsActivity.class, new Intent().putExtra("catIndex", 0)
                .putExtra("id", 1).putExtra("name", "Good Morning").putExtra("theme_col", "#FF8F00")).setup().get();
        card = activity.subCatRecyclerView.findViewHolderForAdapterPosition(0).itemView;
    }

    @Test
    public void shareTextOffersThePlainTextToAChooser() {
        open();
        card.findViewById(R.id.share_text).performClick();
        // getNextStartedActivity takes the chooser off the queue of started activities.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("Every morning is a fresh start.", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void copyPutsTheTextOnTheClipboard() {
        open();
        card.findViewById(R.id.copy_text).performClick();
        ClipData clip = ((ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("cardText", clip.getDescription().getLabel().toString());
        assertEquals("Every morning is a fresh start.", clip.getItemAt(0).getText().toString());
        // Copying also confirms itself with a toast.
        assertEquals("Text Copied", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareImageSendsTheDownloadedFile() throws Exception {
        open();
        card.findViewById(R.id.share_img).performClick();
        // The image share starts only after its download, so the test idles until an activity is
        // started. peek leaves that activity in the queue for the next line to take.
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The file is shared under the app's provider authority, and reading the Uri through the
        // content resolver must give exactly the card image bytes.
        assertEquals("com.zalralix.dailywishesgreeings.provider", uri.getAuthority());
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            assertArrayEquals(Files.readAllBytes(new File(CARD).toPath()), in.readAllBytes());
        }
    }

    @Test
    public void saveWritesTheImageIntoTheCollectionFolder() throws Exception {
        open();
        card.findViewById(R.id.save_img).performClick();
        // Saved images go under the external files dir in Collection/<app name>, the folder
        // SavedGifsActivityTest lists.
        File folder = new File(context.getExternalFilesDir(null), "Collection/" + context.getString(R.string.app_name));
        // The save finishes in the background, so the test waits until the folder holds exactly
        // one file.
        assertTrue(idleUntil(() -> folder.list() != null && folder.list().length == 1));
        assertArrayEquals(Files.readAllBytes(new File(CARD).toPath()), Files.readAllBytes(folder.listFiles()[0].toPath()));
    }
}
