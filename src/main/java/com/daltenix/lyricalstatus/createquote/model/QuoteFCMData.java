package com.daltenix.lyricalstatus.createquote.model;

/**
 * Gson payload of a "quote_of_the_day" push message. bg_color is a hex colour without '#', used
 * when background_type is "color"; any other type takes bg_image_url.
 */
public class QuoteFCMData {
    public String quote;
    public String background_type;
    public String bg_color;
    public String bg_image_url;
    public String header_title;
}
