/*
 * Adds the GIF at one row of a GifListAdapter to the favorites, saves the list as JSON under
 * "favgif" in the default shared preferences, then shows a toast.
 */
package app.ui.click;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.Toast;

import app.ads2.AdUtils;

import com.google.gson.Gson;

import java.util.ArrayList;

public final class AddFavoriteClickListener implements View.OnClickListener {
    public final GifListAdapter holder;
    public final int position;


    @Override
    public final void onClick(View hView) {
        // The URL is read when the tap happens, using the position fixed when this listener was
        // created.
        String gifUrl = holder.gifs.get(position);
        Activity activity = holder.activity;
        ArrayList<String> favorites = AdUtils.loadFavoriteGifs(activity);
        if (favorites == null) {
            favorites = new ArrayList<>();
        }
        // The URL is appended without checking for an existing copy, so tapping twice stores it
        // twice. For example, ["a","b"] plus "a" is saved as ["a","b","a"].
        favorites.add(gifUrl);
        SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
        editor.putString("favgif", new Gson().toJson(favorites));
        editor.apply();
        Toast.makeText(holder.activity, "Added to favorite", Toast.LENGTH_SHORT).show();
    }

    public AddFavoriteClickListener(GifListAdapter adapter, int position) {
        this.holder = adapter;
        this.position = position;
    }

}
