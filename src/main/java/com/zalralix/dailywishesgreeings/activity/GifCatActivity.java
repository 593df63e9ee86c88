/*
 * Lists the GIF greeting categories in a vertical list. The categories are parsed from the string
 * stored under "data" in the default shared preferences, the same source the cards screen uses.
 * They are handed to GifCategoryAdapter together with the "position" extra, and a banner ad is
 * requested below the list.
 */
package com.zalralix.dailywishesgreeings.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;

import java.util.ArrayList;

import app.ads2.AdUtils;
import app.ui.click.GifCategoryAdapter;
import parser.CategoryParser;
import base.BaseActivity;

/**
 * Activity displaying a list of GIF greeting categories.
 */
public class GifCatActivity extends BaseActivity {

    public RecyclerView recyclerView;
    /**
     * An untyped list holding whatever CategoryParser returns, shared with the adapter.
     */
    public ArrayList categories;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gifcat);

        // Wire up header navigation
        ImageView navigationBar = findViewById(R.id.navigationBar);
        navigationBar.setOnClickListener(this);

        // Prepare recyclerview
        recyclerView = findViewById(R.id.rv);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Load categories data
        String raw = PreferenceManager.getDefaultSharedPreferences(this).getString("data", null);
        // The stored string is only read here and is not changed by this screen.
        categories = CategoryParser.parseCategories(raw);

        // Defaults to 0 when the extra is missing; it is used only by the adapter.
        int posi = getIntent().getIntExtra("position", 0);

        GifCategoryAdapter adapter = new GifCategoryAdapter(categories, this, posi);
        recyclerView.setAdapter(adapter);

        // Load banner ad
        AdUtils.loadBannerAd(this, (ViewGroup) findViewById(R.id.smBannerAdContainer));
    }

}
