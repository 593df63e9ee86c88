/*
 * Read-only, filled by Gson from the keys "image" and "text"; a missing key makes its getter
 * return null.
 */
package com.zalralix.dailywishesgreeings.model;

/**
 * One card (the shape of Data): image URL and message text.
 */
public class Datum {
    private String image;
    private String text;

    public String getImage() {
        return image;
    }

    public String getText() {
        return text;
    }
}
