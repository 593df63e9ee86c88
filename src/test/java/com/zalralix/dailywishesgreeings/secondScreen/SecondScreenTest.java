/*
 * Opens SecondScreen for the "Love" category of the "dailygreetings/popular" section and checks
 * its four pager tabs: GIFs, cards, quotes and frames. Expected counts, bytes and texts come from
 * the fixture files under LOVE, so the checks follow those files. The helpers chain together: tab
 * shows a page and finds its fragment by class, and listed waits for the adapter count. tap clicks
 * a row and returns the intent it started, which is then built into the matching pager activity.
 * shown and shared read that pager's position and the bytes it offers. Other tests cover
 * recreation, observer cleanup and a stopped content server.
 */
package com.zalralix.dailywishesgreeings.secondScreen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.cards.CardsActivity;
import com.zalralix.dailywishesgreeings.home.gif.GifActivity;
import com.zalralix.dailywishesgreeings.home.quotes.QuotesActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

import app.cards.CardsFragment;
import app.gallery.QuotesAdapter;
import app.gif.GifFragment;
import app.quotes.QuotesFragment;
import contentserver.ContentServer;
import home.frames.ui.FramesFragment;
import support.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SecondScreenTest extends AppTestSupport {
    /**
     * Fixture directory, resolved against the working directory; the GIF, card and quote files
     * checked below live under it.
     */
    static final String LOVE = "stubs/content/storage/dailygreetings/popular/Love/";

    @Test
    public void listsTheCategorysGifsCardsAndQuotes() throws Exception {
        SecondScreen screen = open();
        // The fixture holds two GIFs, two cards and three quotes, so these are the counts each
        // list must reach.
        listed(tab(screen, 0, GifFragment.class).binding.recyclerView, 2);
        listed(tab(screen, 1, CardsFragment.class).binding.cardRecyclerview, 2);
        RecyclerView quotes = listed(tab(screen, 2, QuotesFragment.class).binding.recyclerView, 3);
        assertTrue(idleUntil(() -> quotes.findViewHolderForAdapterPosition(2) != null));
        // Row 2 must show the third entry of quotes.json exactly.
        assertEquals(quote(2), ((QuotesAdapter.QuoteViewHolder) quotes.findViewHolderForAdapterPosition(2)).textView.getText().toString());
    }

    @Test
    public void theListsComeBackAfterRotationAndLeaveNoObserverWhenScrolledAway() {
        // The controller is kept so the same activity can be recreated as on rotation.
        ActivityController<SecondScreen> controller = Robolectric.buildActivity(SecondScreen.class, new Intent(context, SecondScreen.class)
                .putExtra("category_name", "Love").putExtra("section_name", "dailygreetings/popular")).setup();
        // Showing page 3 makes ViewPager2 create all four fragments before recreation.
        tab(controller.get(), 3, FramesFragment.class);
        // Every page has been made, so the system makes all four again.
        SecondScreen screen = controller.recreate().get();
        GifFragment gifs = tab(screen, 0, GifFragment.class);
        listed(gifs.binding.recyclerView, 2);
        CardsFragment cards = tab(screen, 1, CardsFragment.class);
        listed(cards.binding.cardRecyclerview, 2);
        QuotesFragment quotes = tab(screen, 2, QuotesFragment.class);
        listed(quotes.binding.recyclerView, 3);
        listed(tab(screen, 3, FramesFragment.class).binding.recyclerView, 2);
        // Page 3 shown: the views of pages 0 and 1 are gone; page 0 shown: those of 2 and 3.
        assertFalse(gifs.viewModel.gifs.hasObservers() || cards.viewModel.cards.hasObservers());
        tab(screen, 0, GifFragment.class);
        assertFalse(quotes.viewModel.quotes.hasObservers());
    }

    @Test
    public void aStorageFailureGivesEmptyLists() {
        // The server returned by start() is stopped before the screen opens, so every load fails.
        // Each list must still get an adapter with zero items, and the progress view must end
        // GONE.
        ContentServer.start().stop();
        SecondScreen screen = open();
        GifFragment gifs = tab(screen, 0, GifFragment.class);
        listed(gifs.binding.recyclerView, 0);
        assertEquals(View.GONE, ((View) gifs.binding.progressBinding.second).getVisibility());
        listed(tab(screen, 1, CardsFragment.class).binding.cardRecyclerview, 0);
        listed(tab(screen, 2, QuotesFragment.class).binding.recyclerView, 0);
    }

    @Test
    public void aGifOpensThePagerWhereSaveAndShareTakeTheShownGif() throws Exception {
        SecondScreen screen = open();
        // Tapping GIF row 1 opens the pager on page 1.
        Intent open = tap(screen, listed(tab(screen, 0, GifFragment.class).binding.recyclerView, 2), 1);
        GifActivity gifs = Robolectric.buildActivity(GifActivity.class, open).setup().get();
        ViewPager2 pager = (ViewPager2) gifs.binding.viewPager;
        assertEquals(1, shown(pager));
        // The pager is moved to page 0 before saving, so the saved file must be gif_1.gif. This
        // shows that save takes the shown page, not the tapped one.
        pager.setCurrentItem(0, false);
        ((View) gifs.binding.saveButton).performClick();
        byte[] gif = Files.readAllBytes(Paths.get(LOVE + "gifs/gif_1.gif"));
        File folder = new File(context.getExternalFilesDir(null), "Collection/" + context.getString(R.string.app_name));
        // Waiting for exactly one file of the full length keeps a partly written file from
        // satisfying the check.
        assertTrue(idleUntil(() -> folder.listFiles() != null && folder.listFiles().length == 1 && folder.listFiles()[0].length() == gif.length));
        assertArrayEquals(gif, Files.readAllBytes(folder.listFiles()[0].toPath()));
        ((View) gifs.binding.actionButton).performClick();
        // Share after moving pages also offers gif_1.gif.
        assertArrayEquals(gif, shared(gifs));
    }

    @Test
    public void aCardOpensThePagerWhereShareSendsTheShownCard() throws Exception {
        SecondScreen screen = open();
        Intent open = tap(screen, listed(tab(screen, 1, CardsFragment.class).binding.cardRecyclerview, 2), 1);
        CardsActivity cards = Robolectric.buildActivity(CardsActivity.class, open).setup().get();
        // Card row 1 opens on page 1, which is card_2.png in the fixture.
        assertEquals(1, shown((ViewPager2) cards.getBinding().viewPager));
        ((View) cards.getBinding().shareButton).performClick();
        assertArrayEquals(Files.readAllBytes(Paths.get(LOVE + "cards/card_2.png")), shared(cards));
        ((View) cards.getBinding().navigateButton).performClick();
        File folder = new File(context.getExternalFilesDir(null), "Collection/" + context.getString(R.string.app_name));
        assertTrue(idleUntil(() -> folder.listFiles() != null && folder.listFiles().length == 1));
    }

    @Test
    public void aQuoteOpensThePagerWhoseButtonsCopyAndShareIt() throws Exception {
        SecondScreen screen = open();
        Intent open = tap(screen, listed(tab(screen, 2, QuotesFragment.class).binding.recyclerView, 3), 1);
        QuotesActivity quotes = Robolectric.buildActivity(QuotesActivity.class, open).setup().get();
        assertEquals(1, shown(quotes.getBinding().viewPager));
        // On the quotes pager the navigation button copies the shown quote and toasts "Copied",
        // and the action button shares it as plain text through a chooser.
        quotes.getBinding().navigationButton.performClick();
        ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
        assertEquals(quote(1), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied", ShadowToast.getTextOfLatestToast());
        quotes.getBinding().actionButton.performClick();
        Intent chooser = shadowOf(quotes).getNextStartedActivity();
        assertEquals(quote(1), ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    private SecondScreen open() {
        Intent intent = new Intent(context, SecondScreen.class)
                .putExtra("category_name", "Love").putExtra("section_name", "dailygreetings/popular");
        return Robolectric.buildActivity(SecondScreen.class, intent).setup().get();
    }

    private static <T extends Fragment> T tab(SecondScreen screen, int position, Class<T> type) {
        // Switching without smooth scroll and then idling lets the page's fragment be created
        // before the search.
        screen.binding.viewPager.setCurrentItem(position, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first attached fragment of the class, or fails with AssertionError. Each tab
        // uses a different class, so the first match is the tab's fragment.
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    private static RecyclerView listed(RecyclerView list, int count) {
        // Requires an adapter whose item count reaches exactly count; a list that never loads
        // fails the assertion.
        assertTrue(idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count));
        return list;
    }

    /** Taps a row; the ad stand-in answers at once and the row's screen is started. */
    private static Intent tap(Activity screen, RecyclerView list, int position) {
        assertTrue(idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null));
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        assertTrue(idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null));
        Intent intent = shadowOf(screen).getNextStartedActivity();
        // Quotes carry the row in "Quote_position", while GIFs and cards use "Gif_Position". For a
        // card tapped at row 1, "Gif_Position" must be 1.
        assertEquals(position, intent.getIntExtra(intent.hasExtra("Quote_position") ? "Quote_position" : "Gif_Position", -1));
        return intent;
    }

    /** The page the pager shows once its delayed jump to the tapped item has run. */
    private static int shown(ViewPager2 pager) {
        assertTrue(idleUntil(() -> pager.getAdapter() != null));
        // 200 ms of looper time lets the delayed jump run; a longer delay in the activity would
        // leave the pager on its first page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return pager.getCurrentItem();
    }

    /** The bytes of the file offered in the share chooser. */
    private byte[] shared(Activity activity) throws Exception {
        // peek keeps the intent recorded so the poll can repeat; get then consumes it.
        assertTrue(idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // The chooser's EXTRA_INTENT holds the send intent, and its EXTRA_STREAM Uri is opened
        // through the resolver.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        try (InputStream in = context.getContentResolver().openInputStream((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM))) {
            return in.readAllBytes();
        }
    }

    private static String quote(int index) throws Exception {
        // Decoding as UTF-8 keeps non-ASCII quote text equal to what the screen shows.
        return new JSONArray(new String(Files.readAllBytes(Paths.get(LOVE + "quotes/quotes.json")), "UTF-8")).getString(index);
    }
}
