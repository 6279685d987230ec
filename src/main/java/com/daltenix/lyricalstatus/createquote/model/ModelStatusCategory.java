package com.daltenix.lyricalstatus.createquote.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson row for one premium image category of "premium-categories". Missing keys read 0 or null.
 */
public class ModelStatusCategory {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("image_url")
    private String image_Url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage_Url() {
        return image_Url;
    }
}
