/*
 * Starts HomeActivity and checks that an item on pager page 0 and a button on page 1 both start
 * SecondScreen with the tapped category and the section "dailygreetings/popular". Pages are found
 * by scanning the fragment manager for the fragment class, because ViewPager2 creates them only
 * when needed. The test polls until the page exists and the wanted row is bound before clicking.
 */
package com.zalralix.dailywishesgreeings.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.secondScreen.SecondScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ui.click.HomeFragment;
import category.CategoryFragment;
import support.AppTestSupport;

@RunWith(RobolectricTestRunner.class)
public class SectionLinksTest extends AppTestSupport {
    @Test
    public void aPopularItemAndACategoryItemOpenTheSectionScreenOfTheirCategory() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Page 0: the popular items dated today or later, by date: Birthday, Good Morning, Love.
        assertTrue(idleUntil(() -> page(home, HomeFragment.class) != null
                && ((RecyclerView) page(home, HomeFragment.class)).findViewHolderForAdapterPosition(2) != null));
        ((RecyclerView) page(home, HomeFragment.class)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.image).performClick();
        // Row 2 of the date-ordered popular list is the third item, so it opens "Love".
        assertOpens(home, "Love");

        // Page 1: a button per category of the content: Good Morning, Good Night, Birthday, Love.
        ((ViewPager2) home.findViewById(R.id.pager)).setCurrentItem(1, false);
        // setCurrentItem with no smooth scroll switches pages at once; the category fragment still
        // appears only after idling.
        assertTrue(idleUntil(() -> page(home, CategoryFragment.class) != null));
        ((ViewGroup) page(home, CategoryFragment.class).findViewById(R.id.category_list)).getChildAt(1).performClick();
        // Child 1 of the category list is the second category, "Good Night".
        assertOpens(home, "Good Night");
        home.timer.cancel();
    }

    /**
     * Returns null while no fragment of that class is attached or its view is not made yet, which
     * keeps the polling conditions above false until the page is ready.
     */
    private static View page(HomeActivity home, Class<? extends Fragment> type) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        return null;
    }

    private static void assertOpens(HomeActivity home, String category) {
        Intent intent;
        // The click may start other activities first, so intents are drained until a SecondScreen
        // one. If none is found the loop ends on null and getStringExtra fails the test with a
        // NullPointerException.
        do {
            intent = shadowOf(home).getNextStartedActivity();
        } while (intent != null && !SecondScreen.class.getName().equals(intent.getComponent().getClassName()));
        assertEquals(category, intent.getStringExtra("category_name"));
        assertEquals("dailygreetings/popular", intent.getStringExtra("section_name"));
    }
}
