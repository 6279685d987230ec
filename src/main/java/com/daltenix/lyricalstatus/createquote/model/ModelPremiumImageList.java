/*
 * Maps one image entry from a JSON list via Gson, where several Java names differ from their JSON
 * keys (thumb_url, main_url, starred, thumb_300). Only stared and used have setters, so the other
 * fields change only through deserialization.
 */
package com.daltenix.lyricalstatus.createquote.model;

import com.google.gson.annotations.SerializedName;

public class ModelPremiumImageList {


    @SerializedName("id")
    private int id;

    @SerializedName("width")
    private int width;

    @SerializedName("height")
    private int height;

    @SerializedName("name")
    private String name;

    @SerializedName("thumb_url")
    private String thumb;

    @SerializedName("main_url")
    private String imageUrl;

    /**
     * JSON key "starred" fills the field stared; with no initializers, int fields absent from the
     * JSON stay 0 and String fields stay null.
     */
    @SerializedName("starred")
    private int stared;

    @SerializedName("used")
    private int used;
    @SerializedName("thumb_300")
    private String thumbMini;

    public int getId() {
        return id;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getStared() {
        return stared;
    }

    public int getUsed() {
        return used;
    }

    public void setStared(int stared) {
        this.stared = stared;
    }

    public void setUsed(int used) {
        this.used = used;
    }

    public String getThumbMini() {
        return thumbMini;
    }
}
