/*
 * Shows the frames of one category. It reads the category name and storage folder from the intent,
 * titles the toolbar with the name, loads a banner ad, and asks FramesViewModel to list the
 * folder. FrameCatObserver gets the list view, this activity and the path, and shows the result.
 * FrameClickListener passes the same path and the tapped index to FramesPreviewActivity, which
 * lists the folder again and picks the frame at that index.
 */
package com.zalralix.dailywishesgreeings.frame;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import ads.OnItemClickListener;

import app.ads2.AdUtils;
import app.ui.FrameCatBinding;

import com.zalralix.dailywishesgreeings.R;

import frames.FrameCatObserver;

/**
 * The frames of one category ("name", stored under "path"); a tapped frame opens the preview.
 */
public final class FrameCatActivity extends AppCompatActivity {
    public FrameCatBinding binding;
    public String path;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FrameCatBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        setSupportActionBar(binding.toolbar.rootView);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // If the name extra is missing, getStringExtra returns null and the toolbar gets a
            // null title.
            actionBar.setTitle(getIntent().getStringExtra("name"));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.arrowback24_white);
        }
        AdUtils.loadBannerAd(this, binding.addContainer);
        // path is stored before loadFrames uses it, and the same value goes to the observer so
        // that taps on frames reuse it.
        path = getIntent().getStringExtra("path");
        new ViewModelProvider(this).get(FramesViewModel.class).loadFrames(path)
                .observe(this, new FrameCatObserver(binding.framesList, this, path));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up is handled as back, which returns to the category list.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    /** Opens the preview with the tapped frame of the category's folder. */
    public static final class FrameClickListener implements OnItemClickListener {
        public final RecyclerView recyclerView;
        public final FrameCatActivity activity;
        public final String path;

        public FrameClickListener(RecyclerView recyclerView, FrameCatActivity activity, String path) {
            this.recyclerView = recyclerView;
            this.activity = activity;
            this.path = path;
        }

        @Override
        public void onItemClick(int position) {
            Intent intent = new Intent(recyclerView.getContext(), FramesPreviewActivity.class);
            // Only the folder and the index are sent, not the image. The preview lists the folder
            // again, so position picks the same frame only if both listings come back in the same
            // order.
            intent.putExtra("path", path);
            intent.putExtra("position", position);
            activity.startActivity(intent);
        }
    }
}
