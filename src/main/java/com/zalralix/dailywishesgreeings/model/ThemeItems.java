/*
 * Gson fills color from "bg_col"; the string is kept unparsed, and it is null when the key is
 * missing.
 */
package com.zalralix.dailywishesgreeings.model;

import com.google.gson.annotations.SerializedName;

/**
 * A category's theme (the shape of Theme); the colour is its background colour, "#RRGGBB".
 */
public class ThemeItems {
    @SerializedName("bg_col")
    private String color;

    public String getColor() {
        return color;
    }
}
