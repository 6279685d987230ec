/*
 * Holds the object found under a template response's "data" key: three lists filled from the keys
 * "categories", "all_categories" and "templates".
 */
package com.daltenix.lyricalstatus.createquote.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_Template_Lists {

    @SerializedName("categories")
    private ArrayList<ModelTemplateCategory> categoryArrayList;
    /**
     * "all_categories" fills searchArrayList, a list separate from categoryArrayList although both
     * hold ModelTemplateCategory; a missing key leaves its list null.
     */
    @SerializedName("all_categories")
    private ArrayList<ModelTemplateCategory> searchArrayList;
    @SerializedName("templates")
    private ArrayList<ModelTemplateQuotes> templateQuotes;

    public ArrayList<ModelTemplateCategory> getCategoryArrayList() {
        return categoryArrayList;
    }

    public ArrayList<ModelTemplateCategory> getSearchArrayList() {
        return searchArrayList;
    }

    public ArrayList<ModelTemplateQuotes> getTemplateQuotes() {
        return templateQuotes;
    }

}
