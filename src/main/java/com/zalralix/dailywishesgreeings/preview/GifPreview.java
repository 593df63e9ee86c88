/*
 * Shows a category's GIF list under a themed toolbar, then smooth-scrolls to a requested position.
 * When "isFromFav" is set, the list comes straight from the launching intent. Otherwise it comes
 * from the category at position "cat" in the "data" string saved in default shared preferences.
 * Both branches set the toolbar and heading titles and load a banner. The shared tail then fills
 * the adapter and starts the scroll.
 */
package com.zalralix.dailywishesgreeings.preview;

import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.model.Category;

import java.util.ArrayList;

import app.ads.AdsHandler;
import base.BaseActivity;
import parser.CategoryParser;
import app.ui.click.GifListAdapter;
import app.ads2.AdUtils;

public class GifPreview extends BaseActivity {
    public Toolbar toolbar;
    public RecyclerView recyclerView;
    public TextView titleText;
    private static final int DEFAULT_INDEX = 0;

    @Override
    public final void onBackPressed() {
        // The review popup opens after super has handled back, and its completion callback does
        // nothing.
        super.onBackPressed();
        AdsHandler.launchReviewPopup(GifPreview.this,()->{
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_gif_preview);
        toolbar = findViewById(R.id.toolbar);
        LinearLayout adContainer = findViewById(R.id.ad_container);
        recyclerView = findViewById(R.id.rv);
        ImageView navigationBar = findViewById(R.id.navigationBar);
        titleText = findViewById(R.id.gifcat);
        navigationBar.setOnClickListener(this);

        boolean isFromFav = getIntent().getBooleanExtra("isFromFav", false);
        // The theme colour from the intent is stored before the theming calls so both use it, and
        // it is parsed again below to tint the heading.
        themeColor = getIntent().getStringExtra("theme_col");
        setToolbarColor(toolbar,themeColor);
        applyTheme();

        int index;
        index = getIntent().getIntExtra("index", DEFAULT_INDEX);
        ArrayList<String> gifs = null ;
        if (isFromFav){
            String name = getIntent().getStringExtra("name") ;
            AdUtils.setupToolbar(this,toolbar,name + " Wishes") ;
            titleText.setText(name + " Gifs");
            gifs = getIntent().getStringArrayListExtra("list") ;
            AdUtils.loadBannerAd(this,findViewById(R.id.smBannerAdContainer));

        } else {
            // When nothing has been saved, the default is the empty string, so the category branch
            // is skipped and gifs stays null.
            String data = PreferenceManager.getDefaultSharedPreferences(this).getString("data",
                    "");
            if (!data.isEmpty()) {
                // "cat" picks a category by its position in the parsed list and defaults to the
                // first one.
                int cat = getIntent().getIntExtra("cat", 0);
                Category category =
                        (Category) CategoryParser.parse(data).get(cat);

                AdUtils.setupToolbar(this,toolbar,category.getName() + " Wishes") ;
                titleText.setText(category.getName() + " Gifs");
                // Only this branch tints the heading; the favourites branch leaves the text colour
                // from the layout.
                titleText.setTextColor(Color.parseColor(themeColor));
                gifs =
                        category.getGifs();
            }
            AdUtils.loadBannerAd(this,findViewById(R.id.smBannerAdContainer));
        }
        GifListAdapter adapter = new GifListAdapter(isFromFav,this);
        recyclerView.setAdapter(adapter);
        // Clearing before adding makes the adapter hold exactly the chosen GIFs in their given
        // order.
        adapter.gifs.clear();
        adapter.gifs.addAll(gifs);
        adapter.notifyDataSetChanged();

        // The scroll target comes from the "index" extra and defaults to 0, the top of the list.
        GifPreviewScroller linearSmoothScroller = new GifPreviewScroller(getApplicationContext());
        // target position of the smooth scroll
        linearSmoothScroller.setTargetPosition(index);
        recyclerView.getLayoutManager().startSmoothScroll(linearSmoothScroller);
    }


}
