/*
 * Shows the GIFs of one section in a ViewPager2. The section's path and the starting index come
 * from the intent. GifViewModel loads the list, and GradientListObserver fills the pager; it is
 * given this activity, the pager and the value 1. currentPosition is set before the observer is
 * attached, so it is in place before any list is delivered.
 */
package com.zalralix.dailywishesgreeings.home.gif;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import app.ads2.AdUtils;
import app.card.listeners.GradientListObserver;
import app.gif.GifViewModel;
import app.ui.GifsBinding;
import app.ui.ToolbarBinding;

import com.zalralix.dailywishesgreeings.R;

/**
 * The GIF pager of a section ("path"), opened at "Gif_Position", with save and share buttons.
 */
public final class GifActivity extends AppCompatActivity {
    public static final int STATIC_INIT = 0;
    public static int sharedIndex;
    public GifsBinding binding;
    public GifViewModel viewModel;
    /** The GIF tapped in the list, where the pager opens. */
    public int currentPosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = GifsBinding.inflate(getLayoutInflater());
        setContentView((LinearLayout) binding.rootView);
        setSupportActionBar(((ToolbarBinding) binding.toolbarBinding).rootView);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.arrowback24_white);
        }
        AdUtils.loadBannerAd(this, (LinearLayout) binding.gifAddContainer);
        // If the Gif_Position extra is missing, the pager opens at index 0.
        currentPosition = getIntent().getIntExtra("Gif_Position", 0);
        viewModel = new ViewModelProvider(this).get(GifViewModel.class);
        ViewPager2 pager = (ViewPager2) binding.viewPager;
        // The view model is scoped to this activity, so the list is delivered to the observer only
        // while the activity is started.
        viewModel.getGifs(getIntent().getStringExtra("path")).observe(this, new GradientListObserver(this, pager, 1));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up is handled as back, which returns to the screen that opened the pager.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    public final GifsBinding getBinding() {
        return binding;
    }

    public final GifsBinding binding() {
        return binding;
    }
}
