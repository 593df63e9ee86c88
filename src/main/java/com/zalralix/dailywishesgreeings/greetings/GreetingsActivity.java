/*
 * Builds the greetings list from the home data, one inflated row per greeting. Each row is
 * coloured from the greeting's theme and shows its icon, its name and the titles of its
 * sub-categories. Rows are rebuilt whenever the home data changes. A tap on a row opens
 * MainActivity with the greeting's index as the pos extra.
 */
package com.zalralix.dailywishesgreeings.greetings;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.ads2.AdUtils;
import app.home.ui.HomeViewModel;

import base.BaseActivity;

import com.zalralix.dailywishesgreeings.R;
import com.zalralix.dailywishesgreeings.home.MainActivity;
import com.zalralix.dailywishesgreeings.model.Greeting;
import com.zalralix.dailywishesgreeings.model.SubCat;

/**
 * The greetings of the home data, each in its theme colours with its sub-categories; a greeting
 * opens the category screen at it.
 */
public class GreetingsActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_greetings);
        // Passing this as the listener requires the activity, through BaseActivity or itself, to
        // implement View.OnClickListener.
        findViewById(R.id.navigationBar).setOnClickListener(this);
        LinearLayout list = findViewById(R.id.greetings_list);
        new ViewModelProvider(this).get(HomeViewModel.class).getHomeData().observe(this, homeModel -> {
            // Old rows are removed first, so each new value replaces the list instead of adding to
            // it. Null data or a null greetings list leaves the list empty.
            list.removeAllViews();
            if (homeModel == null || homeModel.getGreetings() == null) {
                return;
            }
            for (int i = 0; i < homeModel.getGreetings().size(); i++) {
                Greeting greeting = homeModel.getGreetings().get(i);
                View row = getLayoutInflater().inflate(R.layout.greeting_row, list, false);
                // Color.parseColor throws IllegalArgumentException on a colour string it cannot
                // read, and a null theme throws NullPointerException here.
                row.setBackgroundColor(Color.parseColor(greeting.getTheme().getBg_col()));
                AdUtils.loadImage((ImageView) row.findViewById(R.id.greeting_icon), greeting.getIcon());
                TextView name = row.findViewById(R.id.greeting_name);
                name.setText(greeting.getName());
                name.setTextColor(Color.parseColor(greeting.getTheme().getCategory_text_colors()));
                StringBuilder titles = new StringBuilder();
                for (SubCat subCat : greeting.getSub_cat()) {
                    // The separator goes in only after the first title, so titles A, B, C give "A
                    // · B · C". A null sub_cat list throws when the loop starts.
                    titles.append(titles.length() == 0 ? "" : " · ").append(subCat.getTitle());
                }
                TextView subs = row.findViewById(R.id.greeting_subcats);
                subs.setText(titles);
                subs.setTextColor(Color.parseColor(greeting.getTheme().getCategory_text_colors()));
                // The index is copied to a local so the lambda can capture it. It is the
                // greeting's index in getGreetings, and MainActivity receives it as pos.
                int position = i;
                row.setOnClickListener(v -> startActivity(new Intent(this, MainActivity.class).putExtra("pos", position)));
                list.addView(row);
            }
        });
    }
}
