/*
 * Gson fills this class: title and data match their JSON keys, and subTitle comes from
 * "sub_title". There are no setters, and absent keys leave fields null, so getData may return null
 * rather than an empty list.
 */
package com.zalralix.dailywishesgreeings.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A sub-category (the shape of SubCat): title, sub-title and its cards.
 */
public class SubCatModel {
    private String title;
    @SerializedName("sub_title")
    private String subTitle;
    private List<Datum> data;

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<Datum> getData() {
        return data;
    }
}
