/*
 * Builds its screen inside BaseActivity's frame and makes the activity the menu button's listener,
 * which brings in BaseActivity's menu dialog. It fills a vertical list with categories parsed from
 * the "data" preference string, the same source CategoryFragment reads. The adapter's items are
 * added before setAdapter, so the first layout already shows them.
 */
package com.zalralix.dailywishesgreeings.activity;

import android.os.Bundle;
import android.preference.PreferenceManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.CategoryAdapter;

import base.BaseActivity;

import com.zalralix.dailywishesgreeings.R;

import parser.CategoryParser;

/**
 * Home's "view all": every category as a banner; a banner opens the category screen.
 */
public class BannerAllActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_banner_all);
        findViewById(R.id.navigationBar).setOnClickListener(this);
        CategoryAdapter adapter = new CategoryAdapter();
        adapter.items.addAll(CategoryParser.parseCategories(PreferenceManager.getDefaultSharedPreferences(this).getString("data", "")));
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
}
