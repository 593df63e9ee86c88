/*
 * Opens GifActivity once an ad callback reports it has finished, passing the main screen's
 * selected category index, its name, the theme color and the gif list as intent extras. It reads
 * MainActivity's selectedPosition, themeColor and categories when the callback runs, not when it
 * is built.
 */
package com.zalralix.dailywishesgreeings.home;

import android.content.Intent;

import com.zalralix.dailywishesgreeings.activity.GifActivity;

import java.util.ArrayList;

import callbacks.AdCallback;

public final class GifListCallback implements AdCallback{
    public final MainActivity mainActivity;
    public final ArrayList<String> gifList;

    @Override
    public final void onAdFinished(String s, boolean b) {
        Intent gifsIntent = new Intent(this.mainActivity, GifActivity.class);
        gifsIntent.putExtra("posi", this.mainActivity.selectedPosition);
        gifsIntent.putExtra("isFromFav", false);
        gifsIntent.putExtra("theme_col", this.mainActivity.themeColor);
        // Requires categories to be loaded and selectedPosition to be a valid index into it, or
        // get throws here.
        gifsIntent.putExtra("name", this.mainActivity.categories.get(this.mainActivity.selectedPosition).getName());
        gifsIntent.putStringArrayListExtra("giflist", this.gifList);
        mainActivity.startActivity(gifsIntent);
    }

    public GifListCallback(MainActivity mainActivity, ArrayList<String> gifList) {
        this.mainActivity = mainActivity;
        this.gifList = gifList;
    }
}
