/*
 * Follows the GIF flow from the category list to the grid and into the pager preview, then the
 * favourites list stored under "favgif". Each step clicks a row view and builds the next activity
 * from the intent the previous one started, so extras such as "posi", "cat" and "theme_col" carry
 * state between screens. One test adds a favourite from a preview, reopens GifActivity in
 * favourites mode to list it, and removes it there. Another checks that removing outside the
 * favourites goes through a confirm dialog.
 */
package com.zalralix.dailywishesgreeings.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.activity.GifActivity;
import com.zalralix.dailywishesgreeings.activity.GifCatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import app.ui.click.GifListAdapter;
import support.AppTestSupport;

/** B4, B5, B6: the GIF categories, the grid, the preview and the favourites. */
@RunWith(RobolectricTestRunner.class)
public class GifPreviewTest extends AppTestSupport {
    /**
     * Prefix of the four GIF URLs of category 1; the tests append "1.gif" through "4.gif".
     */
    static final String NIGHT = "https://content.example/images/gifs/good_night_";

    /**
     * Finds a view inside a bound row; the row must be laid out, or
     * findViewHolderForAdapterPosition returns null and the call throws.
     */
    private static View row(RecyclerView list, int position, int id) {
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static GifPreview preview(Intent intent) {
        GifPreview preview = Robolectric.buildActivity(GifPreview.class, intent).setup().get();
        // Two seconds of looper time let delayed work run, such as placing the list at the tapped
        // item, which is checked below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return preview;
    }

    @Test
    public void viewAllOpensThatCategorysGridAndAGridItemItsPreview() {
        GifCatActivity categories = Robolectric.buildActivity(GifCatActivity.class).setup().get();
        // View all on category row 1 passes that row as "posi" and the category colour as
        // "theme_col".
        row(categories.recyclerView, 1, R.id.view_all).performClick();
        Intent intent = shadowOf(categories).getNextStartedActivity();
        assertEquals(1, intent.getIntExtra("posi", -1));
        assertEquals("#303F9F", intent.getStringExtra("theme_col"));

        GifActivity grid = Robolectric.buildActivity(GifActivity.class, intent).setup().get();
        RecyclerView gifs = grid.findViewById(R.id.rv);
        assertEquals(Arrays.asList(NIGHT + "1.gif", NIGHT + "2.gif", NIGHT + "3.gif", NIGHT + "4.gif"), grid.gifList);
        // Grid item 2 opens the preview with the same list and that position.
        row(gifs, 2, R.id.iv).performClick();

        GifPreview preview = preview(shadowOf(grid).getNextStartedActivity());
        assertEquals("Good Night Gifs", preview.titleText.getText().toString());
        assertEquals(grid.gifList, ((GifListAdapter) preview.recyclerView.getAdapter()).gifs);
        // The preview opens scrolled so the tapped GIF, position 2, is the first visible one.
        assertEquals(2, ((LinearLayoutManager) preview.recyclerView.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void aFavouriteIsAddedListedAndRemoved() {
        Intent favouritesIntent = new Intent().putExtra("isFromFav", true).putExtra("name", "Favorite").putExtra("theme_col", "#2768FF");
        // Favourites must start empty, or the single-entry list checked below would not hold.
        assertEquals(0, Robolectric.buildActivity(GifActivity.class, favouritesIntent).setup().get().gifList.size());
        GifPreview preview = preview(new Intent().putExtra("cat", 1).putExtra("theme_col", "#303F9F"));
        // A preview opened with "cat" 1 and no index shows good_night_1 at row 0, and that row is
        // what the favourite button stores.
        row(preview.recyclerView, 0, R.id.fav_btn).performClick();
        assertEquals("Added to favorite", ShadowToast.getTextOfLatestToast());

        // A new favourites activity re-reads the stored list, so it now lists the one added GIF.
        GifActivity favourites = Robolectric.buildActivity(GifActivity.class, favouritesIntent).setup().get();
        assertEquals(Collections.singletonList(NIGHT + "1.gif"), favourites.gifList);
        row((RecyclerView) favourites.findViewById(R.id.rv), 0, R.id.iv).performClick();

        GifPreview favourite = preview(shadowOf(favourites).getNextStartedActivity());
        // Opened from the favourites, remove acts at once with no dialog. The stored list becomes
        // an empty JSON array, not a removed key, and the adapter becomes empty.
        row(favourite.recyclerView, 0, R.id.remove_btn).performClick();
        assertEquals("[]", PreferenceManager.getDefaultSharedPreferences(context).getString("favgif", null));
        assertEquals(0, favourite.recyclerView.getAdapter().getItemCount());
    }

    @Test
    public void removingOutsideTheFavouritesAsksFirst() {
        GifPreview preview = preview(new Intent().putExtra("cat", 1).putExtra("theme_col", "#303F9F"));
        GifListAdapter adapter = (GifListAdapter) preview.recyclerView.getAdapter();
        // Outside the favourites, remove shows a dialog first; cancel closes it and all four GIFs
        // stay.
        row(preview.recyclerView, 0, R.id.remove_btn).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(4, adapter.gifs.size());

        row(preview.recyclerView, 0, R.id.remove_btn).performClick();
        dialog = ShadowDialog.getLatestDialog();
        // Delete drops row 0 from the adapter's own list, so the same adapter object now holds
        // GIFs 2 to 4.
        dialog.findViewById(R.id.delete).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList(NIGHT + "2.gif", NIGHT + "3.gif", NIGHT + "4.gif"), adapter.gifs);
    }
}
