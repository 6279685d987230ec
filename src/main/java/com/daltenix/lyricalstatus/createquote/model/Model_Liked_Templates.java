/*
 * Gson wrapper for a response with a "result" string and a "data" list of ModelTemplateQuotes;
 * when either key is missing its getter returns null.
 */
package com.daltenix.lyricalstatus.createquote.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Model_Liked_Templates  {

    @SerializedName("result")
    private String success;
    @SerializedName("data")
    private ArrayList<ModelTemplateQuotes> arrayList;

    public String getSuccess() {
        return success;
    }

    public ArrayList<ModelTemplateQuotes> getArrayList() {
        return arrayList;
    }
}
