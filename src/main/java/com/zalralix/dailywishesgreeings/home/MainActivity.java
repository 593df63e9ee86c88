/*
 * Builds the home screen from category JSON stored in default shared preferences under "data".
 * Each category becomes a tab, and the selected category fills the subcategory list, the gif
 * strip, the title and the theme color. selectedPosition, selectedCategory, themeColor and title
 * are shared state: tab selection rewrites them, and the click handlers read them later to build
 * intent extras. Subcategory and gif clicks show an interstitial ad first and start the next
 * screen only from the ad callback.
 */
package com.zalralix.dailywishesgreeings.home;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.RippleDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.activity.CardsActivity;
import com.zalralix.dailywishesgreeings.model.Category;
import com.zalralix.dailywishesgreeings.model.SubCatModel;
import com.zalralix.dailywishesgreeings.preview.GifPreview;
import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;

import app.ads2.AdUtils;
import base.BaseActivity;
import callbacks.AdCallback;
import frames.ItemClickListener;
import app.home.ui.CategoryAdapter;
import parser.CategoryParser;
import app.ui.click.SubCatAdapter;
import app.ui.click.SubCatListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements Category.OnCatClickListener, SubCatListener {
    public TabLayout categoryTabs;
    public RecyclerView subCatRecycler;
    public Category selectedCategory;
    public Button viewAllButton;
    public Toolbar toolbar;
    
    /**
     * Null until onCreate parses the stored JSON, and stays null when that JSON is empty.
     */
    public ArrayList<Category> categories;
    /**
     * Index into categories, shared with the tabs by position; it is sent as "catIndex" or "cat"
     * by the click handlers.
     */
    public int selectedPosition;
    public TextView titleText;
    public static final int DEFAULT_POSITION = 0;
    /**
     * Replaced by the selected category's name and sent as "name" to CardsActivity.
     */
    public String title = "Good Morning";
    public ImageView navigationBar;

    /**
     * A new CategoryAdapter is made and attached to the horizontal list on every call, so items
     * from the previous category are never kept.
     */
    public final void setGifList(ArrayList<String> gifs) {
        RecyclerView recyclerView = findViewById(R.id.hrv);
        CategoryAdapter gifAdapter = new CategoryAdapter(this);
        recyclerView.setAdapter(gifAdapter);
        // replace the adapter's items with the new gif list
        gifAdapter.items.clear();
        gifAdapter.items.addAll(gifs);
        gifAdapter.notifyDataSetChanged();

        // Rebinding on every call makes "view all" open the same list the strip is showing.
        viewAllButton.setOnClickListener(new ItemClickListener(MainActivity.this, 1, gifs));

    }

    /**
     * The selected tab's icon takes its own category's color and all the others turn transparent.
     * For example, with three categories and tab 1 selected, tab 1 gets category 1's color while
     * tabs 0 and 2 become transparent. This relies on one tab per category, in the same order.
     */
    public final void updateTabColors() {
        categoryTabs.setSelectedTabIndicatorColor(Color.parseColor(themeColor));
       
        for (int i = 0; i < categories.size(); i++) {
            if (i == categoryTabs.getSelectedTabPosition()) {
                ((ImageView) categoryTabs.getTabAt(i).getCustomView())
                        .setBackgroundColor(Color.parseColor(categories.get(i).getThemeItems().getColor()));
            } else {
                ((ImageView) categoryTabs.getTabAt(i).getCustomView())
                        .setBackgroundColor(Color.TRANSPARENT);
            }

            // Child 0 of the TabLayout is treated as the strip holding one view per tab, and each
            // view's ripple is cast and tinted with that tab's category color.
            View mRootLayout = ((ViewGroup) categoryTabs.getChildAt(0)).getChildAt(i);
            ((RippleDrawable) mRootLayout.getBackground()).setColor(ColorStateList.valueOf(Color.parseColor(categories.get(i).getThemeItems().getColor())));
        }
    }


    /**
     * Nothing is wired up past this point unless the stored data is present.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_main);

        subCatRecycler = findViewById(R.id.rv);
        viewAllButton = findViewById(R.id.viewall);
        navigationBar = findViewById(R.id.navigationBar);
        LinearLayout adContainer = findViewById(R.id.ad_container);
        categoryTabs = findViewById(R.id.tab_layout);
        titleText = findViewById(R.id.text);
        toolbar = findViewById(R.id.toolbar);
        RelativeLayout mainLayout = findViewById(R.id.main_rellay);

        navigationBar.setOnClickListener(this);

        // The "pos" extra picks the starting category. It defaults to 0 and must be less than
        // categories.size(), or the lookup below throws.
        selectedPosition = getIntent().getIntExtra("pos", DEFAULT_POSITION);
        System.out.println("Sam pos" + selectedPosition);

        SharedPreferences prefs =
                PreferenceManager.getDefaultSharedPreferences(MainActivity.this);
        String json = prefs.getString("data", "");
        // With no stored data the method returns early, so no tabs, adapters, tab listener or
        // banner ad are set up and categories stays null.
        if (json.isEmpty()) {
            return;
        }
        categories = CategoryParser.parseCategories(json);
        
        selectedCategory = categories.get(selectedPosition);
        // This is set before the adapter, gif list and applyThemeColor are built, because they all
        // use the current themeColor.
        themeColor = selectedCategory.getThemeItems().getColor();
        List<SubCatModel> subCatModelArrayList = categories.get(selectedPosition).getSubCat();
        String path = categories.get(selectedPosition).getIcon();

        SubCatAdapter tabAdapter = new SubCatAdapter(subCatModelArrayList, this, themeColor, path);

        subCatRecycler.setAdapter(tabAdapter);

        
        setGifList(selectedCategory.getGifs());
        title = selectedCategory.getName();
        titleText.setText(title + " Gifs");
        titleText.setTextColor(Color.parseColor(themeColor));
        categoryTabs.setTabTextColors(Color.WHITE, Color.parseColor(themeColor));
        viewAllButton.setBackgroundColor(Color.parseColor(themeColor));
        applyThemeColor();
        
        
        // One tab is added per category at the same index. Its icon starts with its category
        // color, and updateTabColors later clears the ones that are not selected.
        for (int i = 0; i < categories.size(); i++) {
            TabLayout.Tab tab = categoryTabs.newTab();
        
            final ImageView icon = new ImageView(this);
            icon.setAdjustViewBounds(true);

            icon.setBackgroundColor(Color.parseColor(categories.get(i).getThemeItems().getColor()));

            Glide.with(this)
                    .load(categories.get(i).getIcon())
                    .placeholder(R.drawable.loading)
                    .into(icon);

            // the category icon is the tab's custom view
            tab.setCustomView(icon);

            categoryTabs.addTab(tab);

            View tabView = ((ViewGroup) categoryTabs.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            tabView.requestLayout();
        }
        // TabLayout selects the first tab added, so at this point tab 0 is colored as the selected
        // one.
        updateTabColors();
        setupToolbar(toolbar, selectedCategory.getThemeItems().getColor());
        // Fetched now but selected only after the listener is registered, so selecting it runs
        // onTabSelected for the starting category.
        TabLayout.Tab selectedTab = categoryTabs.getTabAt(selectedPosition);
        TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // This runs before themeColor is updated, but it reads the new tab's position, so
                // the toolbar gets the new category's color.
                setupToolbar(toolbar, categories.get(categoryTabs.getSelectedTabPosition()).getThemeItems().getColor());
                updateTabColors();

                selectedPosition = tab.getPosition();
                selectedCategory = categories.get(tab.getPosition());
                
                themeColor = selectedCategory.getThemeItems().getColor();
                // Overrides the indicator color that updateTabColors just set from the previous
                // themeColor.
                categoryTabs.setSelectedTabIndicatorColor(Color.parseColor(themeColor));
                List<SubCatModel> subCatModelArrayList = selectedCategory.getSubCat();
                String themeIcon = selectedCategory.getIcon();
                // A new adapter is created for each selection, and this activity is passed as its
                // listener so subcategory taps reach onItemClick.
                subCatRecycler.setAdapter(new SubCatAdapter(subCatModelArrayList, MainActivity.this, themeColor, themeIcon));
                viewAllButton.setBackgroundColor(Color.parseColor(themeColor));
                applyThemeColor();

                title = selectedCategory.getName();
                titleText.setText(title + " Gifs");
                titleText.setTextColor(Color.parseColor(themeColor));

                AdUtils.setupToolbar(MainActivity.this, toolbar, selectedCategory.getName() + " Wishes");

                setGifList(selectedCategory.getGifs());

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
             
            }
        };
        // register the tab listener only once
        categoryTabs.addOnTabSelectedListener(tabSelectedListener);
        // If selectedPosition is 0, that tab is already selected, so this dispatches to
        // onTabReselected, which does nothing. In that case the setup done earlier in onCreate
        // stands.
        selectedTab.select();
        
        AdUtils.loadBannerAd(MainActivity.this, findViewById(R.id.smBannerAdContainer));
    }


    /**
     * CardsActivity starts only from the ad callback. selectedPosition, title and themeColor are
     * read when the callback runs, so they reflect the tab selected at that time.
     */
    @Override
    public final void onItemClick(int id, SubCatModel subCatModel) {
        AdUtils.showInterstitialAd(MainActivity.this, new AdCallback() {
            @Override
            public void onAdFinished(String msg, boolean rewardFailed) {
                
                Intent subCatsIntent = new Intent(MainActivity.this, CardsActivity.class)
                .putExtra("catIndex", selectedPosition).putExtra("id", id).putExtra("name", title)
                .putExtra("theme_col", themeColor);

                startActivity(subCatsIntent);
            }
        });
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * GifPreview is opened from the ad callback. "index" is the clicked gif's position and "cat"
     * is the selected category index.
     */
    @Override
    public final void onCatClick(View view, String imageUrl, int position) {
        AdUtils.showInterstitialAd(MainActivity.this, new AdCallback() {
            @Override
            public void onAdFinished(String msg, boolean rewardFailed) {
                
                Intent subCatsIntent = new Intent(MainActivity.this, GifPreview.class);
                subCatsIntent.putExtra("imgUrl", imageUrl);
                subCatsIntent.putExtra("isfromSaved", false);
                subCatsIntent.putExtra("isFromFav", false);
                subCatsIntent.putExtra("theme_col", themeColor);
                subCatsIntent.putExtra("index", position);
                subCatsIntent.putExtra("cat", selectedPosition);

                startActivity(subCatsIntent);
            }
        });
    }
}
