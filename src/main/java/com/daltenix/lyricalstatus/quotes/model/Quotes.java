package com.daltenix.lyricalstatus.quotes.model;

/**
 * One row of the quotes table, plus the card look the lists give it (background, text colour,
 * gradient index). Travels between screens as Gson JSON in the "quote" extra.
 */
public class Quotes {
    private int id;
    private String quote;
    private String categoryId;
    private String categoryName;
    /** Colour int for "color" backgrounds, drawable id for "image" ones. */
    private int background;
    /** "color", "image" or "gradient". */
    private String backgroundType;
    /** Image URL; when set it takes the place of background for "image". */
    private String background_img;
    private int backgroundcolorfilter;
    private int textcolor;
    /** 1 when liked. */
    private int isLiked;
    /** Time of the last like or unlike, epoch milliseconds as text. */
    private String utp;
    /** Index into quotes.database.Globals.gradientList for "gradient" backgrounds. */
    public int gradientPalatesIndex;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQuote() {
        return quote;
    }

    public void setQuote(String quote) {
        this.quote = quote;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public int getBackground() {
        return background;
    }

    public void setBackground(int background) {
        this.background = background;
    }

    public String getBackgroundType() {
        return backgroundType;
    }

    public void setBackgroundType(String backgroundType) {
        this.backgroundType = backgroundType;
    }

    public String getBackground_img() {
        return background_img;
    }

    public void setBackground_img(String background_img) {
        this.background_img = background_img;
    }

    public int getBackgroundcolorfilter() {
        return backgroundcolorfilter;
    }

    public void setBackgroundcolorfilter(int backgroundcolorfilter) {
        this.backgroundcolorfilter = backgroundcolorfilter;
    }

    public int getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(int textcolor) {
        this.textcolor = textcolor;
    }

    public int getIsLiked() {
        return isLiked;
    }

    public void setIsLiked(int isLiked) {
        this.isLiked = isLiked;
    }

    public void setUtp(String utp) {
        this.utp = utp;
    }
}
