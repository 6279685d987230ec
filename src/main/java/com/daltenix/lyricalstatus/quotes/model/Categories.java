package com.daltenix.lyricalstatus.quotes.model;

/**
 * One row of the categories table: its _id (as text) and name.
 */
public class Categories {
    private String id;
    private String categoryName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }
}
