/*
 * Starts MainActivity under Robolectric on a tall screen, passing the tab index in the "pos"
 * extra, and checks that selecting a tab changes the title, the tab colours, the sub-category list
 * and the GIF strip. Clicks are checked through the intent the shadow records as the next started
 * activity. For the cards screen, that captured intent is built into a real CardsActivity. Every
 * check runs after the main looper has idled, because tab changes and list binding are posted
 * rather than done at once.
 */
package com.zalralix.dailywishesgreeings.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.activity.CardsActivity;
import com.zalralix.dailywishesgreeings.activity.GifActivity;
import com.zalralix.dailywishesgreeings.preview.GifPreview;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import app.home.ui.CategoryAdapter;
import app.ui.click.CardAdapter;
import app.ui.click.SubCatAdapter;
import support.AppTestSupport;

/** B1, B2, B4: the category screen follows the selected tab, and its items open the next screens. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h900dp")
public class MainActivityTest extends AppTestSupport {
    /**
     * Prefix of the four GIF URLs expected for the category at tab 2; the tests append "1.gif"
     * through "4.gif".
     */
    static final String BIRTHDAY_GIF = "https://content.example/images/gifs/birthday_";

    /**
     * setup() creates, starts and resumes the activity with the tab index in "pos". Idling the
     * main looper afterwards runs whatever the activity posted, so tabs and lists are bound before
     * the caller asserts.
     */
    private MainActivity start(int pos) {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent(context, MainActivity.class).putExtra("pos", pos)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Reads a tab's solid colour; the casts hold only while the tab's custom view is an ImageView
     * with a ColorDrawable background, otherwise the test fails with ClassCastException.
     */
    private static int background(MainActivity activity, int tab) {
        return ((ColorDrawable) ((ImageView) activity.categoryTabs.getTabAt(tab).getCustomView()).getBackground()).getColor();
    }

    @Test
    public void tabsSubCategoriesAndGifsFollowTheCategoryAndASubCategoryOpensItsCards() {
        // pos 1 must preselect tab 1 and give the title of that category.
        MainActivity activity = start(1);
        assertEquals(1, activity.categoryTabs.getSelectedTabPosition());
        assertEquals("Good Night Gifs", activity.titleText.getText().toString());

        // select() posts its work, so the looper is idled before the title and colours are read.
        activity.categoryTabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Birthday Gifs", activity.titleText.getText().toString());
        assertEquals("#D81B60", activity.themeColor);
        assertEquals(Color.parseColor("#D81B60"), background(activity, 2));
        // Switching from tab 1 to tab 2 moves the theme colour: the new tab gets it and the old
        // one goes transparent.
        assertEquals(Color.TRANSPARENT, background(activity, 1));
        // The indicator colour has no public getter, so it is read by reflection from a TabLayout
        // field; renaming that field in the library breaks only this line.
        assertEquals(Color.parseColor("#D81B60"), (int) ReflectionHelpers.getField(activity.categoryTabs, "tabSelectedIndicatorColor"));
        // The sub-category adapter is replaced per tab, so its first item shows which category is
        // loaded.
        assertEquals("Birthday Wishes", ((SubCatAdapter) activity.subCatRecycler.getAdapter()).items.get(0).getTitle());
        RecyclerView gifs = activity.findViewById(R.id.hrv);
        assertEquals(Arrays.asList(BIRTHDAY_GIF + "1.gif", BIRTHDAY_GIF + "2.gif", BIRTHDAY_GIF + "3.gif",
                BIRTHDAY_GIF + "4.gif"), ((CategoryAdapter) gifs.getAdapter()).items);

        // Clicking sub-category row 1 must start CardsActivity. The captured intent is then
        // replayed so the cards screen shows that sub-category's heading and first card.
        activity.subCatRecycler.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sub_row_main_lay).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CardsActivity.class.getName(), intent.getComponent().getClassName());
        CardsActivity cards = Robolectric.buildActivity(CardsActivity.class, intent).setup().get();
        assertEquals("Words for a special day", ((TextView) cards.findViewById(R.id.gifcat)).getText().toString());
        assertEquals("Another year wiser.", ((CardAdapter) cards.subCatRecyclerView.getAdapter()).items.get(0).getText());
    }

    @Test
    public void withoutContentTheScreenStaysBare() {
        // commit() writes synchronously, so the activity sees no cached content when it starts.
        PreferenceManager.getDefaultSharedPreferences(context).edit().remove("data").commit();
        MainActivity activity = start(0);
        // With no content there are no tabs, and the sub-category list never gets an adapter.
        assertEquals(0, activity.categoryTabs.getTabCount());
        assertNull(activity.subCatRecycler.getAdapter());
    }

    @Test
    public void thumbnailAndViewAllOpenTheSelectedCategorysGifs() {
        MainActivity activity = start(0);
        activity.categoryTabs.getTabAt(2).select();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView gifs = activity.findViewById(R.id.hrv);
        // Tapping GIF row 2 while tab 2 is selected gives "cat" 2 from the tab and "index" 2 from
        // the row. The -1 default makes a missing extra fail rather than match.
        gifs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.cardView).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(GifPreview.class.getName(), preview.getComponent().getClassName());
        assertEquals(2, preview.getIntExtra("cat", -1));
        assertEquals(2, preview.getIntExtra("index", -1));

        // View all passes the tab as "posi", the category name, and the whole URL list whose first
        // entry is birthday_1.gif.
        activity.viewAllButton.performClick();
        Intent grid = shadowOf(activity).getNextStartedActivity();
        assertEquals(GifActivity.class.getName(), grid.getComponent().getClassName());
        assertEquals(2, grid.getIntExtra("posi", -1));
        assertEquals("Birthday", grid.getStringExtra("name"));
        assertEquals(BIRTHDAY_GIF + "1.gif", grid.getStringArrayListExtra("giflist").get(0));
    }
}
