/*
 * Gson fills this data class: plain fields match JSON keys by name, while subCat and themeItems
 * come from "sub_cat" and "theme". There are only getters, so values come from deserialisation,
 * and any key missing from the JSON leaves its field null.
 */
package com.zalralix.dailywishesgreeings.model;

import android.view.View;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A content category (the shape of Greeting, with its GIFs): name, icon URL, GIF URLs, sub-categories
 * and theme colours.
 */
public class Category {
    private String name;
    private String icon;
    private ArrayList<String> gifs;
    @SerializedName("sub_cat")
    private List<SubCatModel> subCat;
    @SerializedName("theme")
    private ThemeItems themeItems;

    /**
     * Click callback for a category tile, given the tapped view, an image URL and the adapter
     * position.
     */
    public interface OnCatClickListener {
        void onCatClick(View v, String imageUrl, int position);
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public ArrayList<String> getGifs() {
        return gifs;
    }

    public List<SubCatModel> getSubCat() {
        return subCat;
    }

    public ThemeItems getThemeItems() {
        return themeItems;
    }
}
