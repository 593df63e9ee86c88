/*
 * Shows a four-column grid of GIFs, either from the user's favorites or from a list passed in the
 * intent, depending on the "isFromFav" extra. onCreate builds the adapter once over the empty
 * gifList. onResume clears that same list, refills it from the chosen source and notifies the
 * adapter, so the grid is rebuilt each time the screen returns to the foreground. A bottom banner
 * ad is loaded only when the list holds six or more GIFs.
 */
package com.zalralix.dailywishesgreeings.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;

import java.util.ArrayList;

import app.ads.AdsHandler;
import app.ads2.AdUtils;
import app.ui.click.FavoriteAdapter;
import base.BaseActivity;
import app.ads.AdState;

/**
 * Activity for displaying a grid of GIF wishes for a specific category or from favorites.
 */
public class GifActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;
    public Toolbar toolbar;
    /**
     * The adapter is given this exact list object, so it must be changed in place (clear and
     * addAll) rather than replaced, or the adapter would keep showing the old list.
     */
    public ArrayList<String> gifList;
    public FavoriteAdapter gifAdapter;
    /**
     * Chosen once in onCreate from the "isFromFav" extra, default false; it picks the data source
     * on every resume.
     */
    public boolean fromFavorites;
    public TextView titleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gif);

        toolbar = findViewById(R.id.toolbar);

        // Wire up header navigation
        ImageView navigationBar = findViewById(R.id.navigationBar);
        navigationBar.setOnClickListener(this);

        RelativeLayout rootLayout = findViewById(R.id.main_rellay);
        titleText = findViewById(R.id.gifcat);

        String name = getIntent().getStringExtra("name");
        // Falls back to 0 when the extra is absent and is only handed on to the adapter.
        int posi = getIntent().getIntExtra("posi", DEFAULT_INDEX);
        themeColor = getIntent().getStringExtra("theme_col");

        initBase();
        fromFavorites = getIntent().getBooleanExtra("isFromFav", false);

        AdUtils.setupToolbar(this, toolbar, name + " Wishes");

        applyTheme(toolbar, themeColor);
        titleText.setText(name + " Gifs");
        titleText.setTextColor(Color.parseColor(themeColor));

        // Starts empty; onResume, which always runs after onCreate, fills it before the grid is
        // first drawn.
        gifList = new ArrayList<>();

        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        gifAdapter = new FavoriteAdapter(gifList, this, fromFavorites, themeColor, posi);
        recyclerView.setAdapter(gifAdapter);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clearing first keeps repeated resumes from appending the same GIFs twice.
        gifList.clear();

        if (fromFavorites) {
            // Load bookmarked/favorite GIFs
            ArrayList<String> favGifs = AdUtils.loadFavoriteGifs(this);
            if (favGifs != null) {
                gifList.addAll(favGifs);
                // Display bottom banner if list length justifies it
                if (gifList.size() >= 6) {
                    AdUtils.loadBannerAd(this, (ViewGroup) findViewById(R.id.smBannerAdContainer));
                }
            }
        } else {
            // Load GIFs passed with the intent
            ArrayList<String> gifs = getIntent().getStringArrayListExtra("giflist");
            // Without a "giflist" extra the grid simply stays empty and no banner is loaded.
            if (gifs != null) {
                gifList.addAll(gifs);
                if (gifList.size() >= 6) {
                    AdUtils.loadBannerAd(this, (ViewGroup) findViewById(R.id.smBannerAdContainer));
                }
            }
        }

        // One full refresh is needed because the whole list content may have changed.
        gifAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onBackPressed() {
        // The back press is handled first, then the review popup is requested with an empty
        // callback.
        super.onBackPressed();
        AdState adState = AdsHandler.adState;
        AdsHandler.launchReviewPopup(this, () -> {
        });
    }
}
