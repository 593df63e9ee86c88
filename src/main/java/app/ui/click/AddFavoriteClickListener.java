package app.ui.click;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import app.ads2.AdUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Appends the tapped GIF to the favorites stored as JSON under "favgif" in the default shared
 * preferences.
 */
public final class AddFavoriteClickListener implements View.OnClickListener {
    public final GifListAdapter holder;
    public final int position;


    @Override
    public final void onClick(View hView) {
        GifListAdapter gifListAdapter = this.holder;
        int i = this.position;
        String str = gifListAdapter.gifs.get(i);
        Activity activity = gifListAdapter.activity;
        ArrayList<String> arrayList = AdUtils.loadFavoriteGifs(activity);
        // A missing stored list starts out empty.
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        // There is no duplicate check, so tapping twice stores the same URL twice.
        arrayList.add(str);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("favgif", new Gson().toJson(arrayList));
        // apply writes in the background, so the toast does not wait for the disk write.
        editor.apply();
        Toast.makeText(gifListAdapter.activity, "Added to favorite", Toast.LENGTH_SHORT).show();
    }

    public AddFavoriteClickListener(GifListAdapter gifListAdapter, int i) {
        this.holder = gifListAdapter;
        this.position = i;
    }

}
