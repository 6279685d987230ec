/*
 * Gson-mapped record for one template entry: ids, category name and thumbnail, quote text, image
 * URLs, size and a flag. Only flag has a setter; the other fields come solely from
 * deserialization, and since none has an initializer, absent keys leave ints at 0 and Strings
 * null.
 */
package com.daltenix.lyricalstatus.createquote.model;

import com.google.gson.annotations.SerializedName;

public class ModelTemplateQuotes {

    @SerializedName("id")
    private int id;
    /**
     * The "data" key is kept as a raw String and not parsed here; getModelEditQuote returns it
     * unchanged, so any further decoding happens in the caller.
     */
    @SerializedName("data")
    private String modelEditQuote;
    @SerializedName("category_name")
    private String catName;
    @SerializedName("quote")
    private String quote;
    @SerializedName("category_id")
    private int catId;
    @SerializedName("quote_image")
    private String imageName;
    /**
     * flag is the one field that can change after loading, through setFlag.
     */
    @SerializedName("flag")
    private int flag;
    @SerializedName("quote_image_url")
    private String quoteImageUrl;
    @SerializedName("quote_thumb_350_url")
    private String quoteImageThumb;
    @SerializedName("background_image_url")
    private String backgroundImageUrl;
    @SerializedName("height")
    private int height;
    @SerializedName("width")
    private int width;
    @SerializedName("category_thumb_200")
    private String catThumb;

    public int getId() {
        return id;
    }

    public int getCatId() {
        return catId;
    }

    public String getCatName() {
        return catName;
    }

    public String getModelEditQuote() {
        return modelEditQuote;
    }

    public String getImageName() {
        return imageName;
    }

    public String getQuoteImageUrl() {
        return quoteImageUrl;
    }

    public String getQuoteImageThumb() {
        return quoteImageThumb;
    }

    public String getBackgroundImageUrl() {
        return backgroundImageUrl;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
    public String getQuote() {
        return quote;
    }

    public String getCatThumb() {
        return catThumb;
    }
}
