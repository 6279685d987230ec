/*
 * Gson wrapper for a "result" string, read through getSuccess, and a "data" list of
 * ModelTemplateCategory elements; absent keys leave the fields null because neither has an
 * initializer.
 */
package com.daltenix.lyricalstatus.createquote.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_Template_Category {
    @SerializedName("result")
    private String success;
    @SerializedName("data")
    private ArrayList<ModelTemplateCategory> templateCategoryArrayList;

    public String getSuccess() {
        return success;
    }

    public ArrayList<ModelTemplateCategory> getTemplateCategoryArrayList() {
        return templateCategoryArrayList;
    }
}
