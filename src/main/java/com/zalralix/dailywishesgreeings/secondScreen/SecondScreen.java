/*
 * Inflates activity_second_screen and wraps its root, tab strip, toolbar and pager in a
 * TabsBinding, then reads the category and section names from the intent. The toolbar becomes the
 * action bar, titled with the category. A SectionsAdapter built on this activity feeds the
 * ViewPager, and setupWithViewPager takes the tab labels from its getPageTitle. The adapter reads
 * sectionName and categoryName only when a page is made, so both fields must be set before the
 * pager asks for items.
 */
package com.zalralix.dailywishesgreeings.secondScreen;

import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.cards.CardsFragment;
import app.gif.GifFragment;
import app.quotes.QuotesFragment;
import app.ui.TabsBinding;
import app.ui.ToolbarBinding;

import com.google.android.material.tabs.TabLayout;
import com.zalralix.dailywishesgreeings.R;

import home.frames.ui.FramesFragment;

/**
 * A category of a section ("category_name" in "section_name"): tabs with its GIFs, cards, quotes
 * and frames, each listed from storage under "<section>/<category>".
 */
public final class SecondScreen extends AppCompatActivity {
    public TabsBinding binding;
    public String categoryName;
    public String sectionName;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second_screen);
        binding = new TabsBinding((ConstraintLayout) findViewById(R.id.second_screen_root), (TabLayout) findViewById(R.id.tab_layout),
                ToolbarBinding.bind(findViewById(R.id.toolbar)), (ViewPager) findViewById(R.id.section_viewpager));
        // Either extra may be absent and is then null; it is passed to the fragments as is, and
        // string concatenation in the frames path turns it into "null".
        categoryName = getIntent().getStringExtra("category_name");
        sectionName = getIntent().getStringExtra("section_name");
        setSupportActionBar(binding.toolbarBinding.rootView);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(categoryName);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.arrowback24_white);
        }
        // Must come after reading the extras, because pages made by the adapter take the section
        // and category from this activity's fields.
        binding.viewPager.setAdapter(new SectionsAdapter(this, getSupportFragmentManager()));
        // Links tab taps and page swipes both ways and builds one tab per adapter page, four here.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public final boolean onSupportNavigateUp() {
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /** The four lists of the category, one a tab. */
    public static final class SectionsAdapter extends FragmentPagerAdapter {
        /**
         * Read in getItem and getPageTitle each time they run, so a page uses the names the
         * activity holds when that page is made.
         */
        public final SecondScreen activity;

        public SectionsAdapter(SecondScreen activity, FragmentManager fragmentManager) {
            // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab's fragment is
            // resumed; the neighbouring pages stay started.
            super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
            this.activity = activity;
        }

        @Override
        public Fragment getItem(int position) {
            String section = activity.sectionName;
            String category = activity.categoryName;
            // Tabs map to positions: 0 GIFs, 1 cards, 2 quotes, and 3 (or any other) frames. Only
            // frames get a single folder path: section "birthday" and category "wife" give
            // "birthday/wife/frames".
            switch (position) {
                case 0:
                    return new GifFragment(section, category, null);
                case 1:
                    return new CardsFragment(section, category, null);
                case 2:
                    return new QuotesFragment(section, category, null);
                default:
                    return new FramesFragment(section + "/" + category + "/frames");
            }
        }

        @Override
        public int getCount() {
            // Must match the branches of getItem and the length of the section_tabs array, or
            // getPageTitle indexes past the array and throws.
            return 4;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The array is read from resources on every call, so tab titles follow the current
            // configuration's language.
            return activity.getResources().getStringArray(R.array.section_tabs)[position];
        }
    }
}
