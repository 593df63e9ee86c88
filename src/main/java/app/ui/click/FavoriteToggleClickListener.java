/*
 * Handles the remove control on a GifListAdapter row. In favorite mode it removes the GIF at once,
 * both from the favorites JSON stored under "favgif" and from the adapter's list. Otherwise it
 * asks first in a dialog, whose delete button passes the adapter, dialog and GIF to
 * DeleteClickListener.
 */
package app.ui.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import app.ads2.AdUtils;

import com.zalralix.dailywishesgreeings.R;

import com.google.gson.Gson;

import java.util.ArrayList;

import listener.DeleteClickListener;
import listener.DismissClickListener;

public final class FavoriteToggleClickListener implements View.OnClickListener {
    public final GifListAdapter holder;
    public final int position;


    @Override
    public final void onClick(View hView) {
        GifListAdapter gifListAdapter = this.holder;
        int i = this.position;
        if (gifListAdapter.isFavoriteMode) {
            String gif = gifListAdapter.gifs.get(i);
            Activity activity = gifListAdapter.activity;
            ArrayList<String> favorites = AdUtils.loadFavoriteGifs(activity);
            // If nothing is stored, an empty list is used, so nothing is removed but an empty JSON
            // array is still written.
            if (favorites == null) {
                favorites = new ArrayList<>();
            }
            // Only the first equal URL is removed; any later duplicates stay stored.
            favorites.remove(gif);
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(activity).edit();
            editor.putString("favgif", new Gson().toJson(favorites));
            editor.apply();
            // This removes the first element equal to the GIF, not necessarily index i. With
            // ["x","y","x"] and i = 2, the "x" at index 0 is removed.
            gifListAdapter.gifs.remove(gifListAdapter.gifs.get(i));
            // Rebinds every row, so each gets a new listener with its shifted position.
            gifListAdapter.notifyDataSetChanged();
            return;
        }
        // The URL is captured now, so the dialog deletes this GIF even if positions change while
        // it is open.
        String selectedGif = gifListAdapter.gifs.get(i);
        Dialog dialog = new Dialog(gifListAdapter.activity, R.style.Theme_Dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The title feature must be dropped before setContentView, or the call throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.ask_delete_dialog);
        ((TextView) dialog.findViewById(R.id.cancel)).setOnClickListener(new DismissClickListener(dialog, 0));
        ((TextView) dialog.findViewById(R.id.delete)).setOnClickListener(new DeleteClickListener(gifListAdapter, dialog, selectedGif));
        dialog.show();
    }

    public FavoriteToggleClickListener(GifListAdapter gifListAdapter, int i) {
        this.holder = gifListAdapter;
        this.position = i;
    }



}
