/*
 * Shows the cards of one wish subcategory in a vertical list. The category and subcategory
 * positions come from the intent extras "catIndex" and "id". The category data is read as a string
 * stored under "data" in the default shared preferences and parsed with CategoryParser. Only the
 * chosen SubCatModel goes to CardAdapter. The subcategory title is shown in the theme color from
 * "theme_col", and leaving the screen by back press also asks AdsHandler to launch its review
 * popup.
 */
package com.zalralix.dailywishesgreeings.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.model.Category;
import com.zalralix.dailywishesgreeings.model.SubCatModel;

import java.util.List;

import app.ads.AdsHandler;
import app.ads2.AdUtils;
import app.ui.click.CardAdapter;
import parser.CategoryParser;
import base.BaseActivity;
import app.ads.AdState;

/**
 * Activity displaying the cards for a specific subcategory of wishes.
 */
public class CardsActivity extends BaseActivity {

    public Toolbar toolbar;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Both indices default to 0 when the extra is missing; they are used directly as list
     * positions, so an out-of-range value makes get() throw IndexOutOfBoundsException.
     */
    public int subCatIndex, categoryIndex;
    public RecyclerView subCatRecyclerView;
    public String categoryName;
    public TextView titleText;
    /**
     * Holds every subcategory of the chosen category, though only the entry at subCatIndex is
     * displayed.
     */
    public List<SubCatModel> subCatList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_cards);

        // Wire up header navigation
        ImageView navigationBar = findViewById(R.id.navigationBar);
        navigationBar.setOnClickListener(this);

        // UI Components
        LinearLayout adLayout = findViewById(R.id.ad_container);
        toolbar = findViewById(R.id.toolbar);

        AdUtils.loadBannerAd(this, (ViewGroup) findViewById(R.id.smBannerAdContainer));

        // Retrieve destination parameters
        Intent intent = getIntent();
        subCatIndex = intent.getIntExtra("id", DEFAULT_INDEX);
        categoryIndex = intent.getIntExtra("catIndex", DEFAULT_INDEX);
        // This string is later given to Color.parseColor, so it must be a color string that method
        // accepts, such as "#FF5722".
        themeColor = intent.getStringExtra("theme_col");
        categoryName = intent.getStringExtra("name");

        AdUtils.setupToolbar(this, toolbar, categoryName + " Wishes");

        applyTheme(toolbar, themeColor);
        initBase();

        subCatRecyclerView = findViewById(R.id.subcat_rv);
        titleText = findViewById(R.id.gifcat);
        RelativeLayout rootLayout = findViewById(R.id.main_rellay);

        subCatRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Setup requested data
        String raw = PreferenceManager.getDefaultSharedPreferences(this).getString("data", null);
        // The stored string is only read here, never written, so the parsed categories reflect
        // whatever was saved under "data" earlier.
        List<Category> categories = CategoryParser.parseCategories(raw);

        // A two-level lookup: with catIndex 2 and id 1, the third category's second subcategory
        // supplies both the title and the adapter data.
        subCatList = categories.get(this.categoryIndex).getSubCat();
        String referredTitle = subCatList.get(subCatIndex).getSubTitle();

        titleText.setText(referredTitle);
        titleText.setTextColor(Color.parseColor(themeColor));

        // The adapter receives a single SubCatModel rather than the whole list, so the cards shown
        // all come from that one subcategory.
        CardAdapter adapter = new CardAdapter(subCatList.get(subCatIndex), this);
        subCatRecyclerView.setAdapter(adapter);
    }

    @Override
    public final void onBackPressed() {
        // The superclass handles the back press first, and only then is the review popup
        // requested; the callback passed to it does nothing.
        super.onBackPressed();
        AdState adState = AdsHandler.adState;
        AdsHandler.launchReviewPopup(this, () -> {
        });
    }
}
