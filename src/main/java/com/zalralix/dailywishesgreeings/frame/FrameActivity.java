/*
 * Shows the list of frame categories from the shared home data and turns a tap on a category into
 * a request for its frames. onCreate builds the binding by hand from the layout's root, list and
 * toolbar views, sets up the toolbar, and passes the home data to FrameListObserver, which
 * receives this activity. CategoryClickListener holds the category list and the list view; on a
 * tap it starts FrameCatActivity with the category's name and its storage folder.
 */
package com.zalralix.dailywishesgreeings.frame;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import ads.OnItemClickListener;

import app.home.ui.HomeViewModel;
import app.ui.RecyclerBinding;
import app.ui.ToolbarBinding;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.model.createCardModel.DailyWishesModel;

import frames.FrameListObserver;

import java.util.ArrayList;

/**
 * The frame categories (the content's daily wishes); a tapped category opens its frames.
 */
public final class FrameActivity extends AppCompatActivity {
    public RecyclerBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame);
        // The binding is put together from findViewById results rather than inflated, so
        // setContentView must run first. The casts fail if these ids point to views of other
        // types.
        binding = new RecyclerBinding((ConstraintLayout) findViewById(R.id.frame_root), (RecyclerView) findViewById(R.id.frame_categories),
                ToolbarBinding.bind(findViewById(R.id.toolbar)));
        setSupportActionBar(binding.toolbar.rootView);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(R.string.frames);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(R.drawable.arrowback24_white);
        }
        // The view model is scoped to this activity, so each new home-data value goes to
        // FrameListObserver only while this activity is started.
        new ViewModelProvider(this).get(HomeViewModel.class).getHomeData().observe(this, new FrameListObserver(this));
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up is handled as back, so the screen that started this one is shown again; the default
        // result is still returned.
        onBackPressed();
        return super.onSupportNavigateUp();
    }

    public final RecyclerBinding getBinding() {
        return binding;
    }

    /** Opens the frames of the tapped category, stored under "frames/<name>". */
    public static final class CategoryClickListener implements OnItemClickListener {
        public final FrameActivity activity;
        public final ArrayList<DailyWishesModel> listing;
        public final RecyclerView recyclerView;

        public CategoryClickListener(FrameActivity activity, ArrayList<DailyWishesModel> listing, RecyclerView recyclerView) {
            this.activity = activity;
            this.listing = listing;
            this.recyclerView = recyclerView;
        }

        @Override
        public void onItemClick(int position) {
            // position must lie within listing, or get throws. For a category named Birthday the
            // path extra becomes "frames/Birthday", the folder that FrameCatActivity lists.
            String name = listing.get(position).getName();
            Intent intent = new Intent(recyclerView.getContext(), FrameCatActivity.class);
            intent.putExtra("name", name);
            intent.putExtra("path", "frames/" + name);
            activity.startActivity(intent);
        }
    }
}
