package com.daltenix.lyricalstatus.createquote.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson row for one quote template category ("categories" / "all_categories" / "data" lists).
 * Missing keys read 0 or null.
 */
public class ModelTemplateCategory {
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
